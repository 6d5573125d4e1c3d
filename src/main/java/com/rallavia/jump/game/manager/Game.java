/*
 * Runs one play session on the forest level. startGame gathers the shared entities from GameUtil,
 * builds the EnemyFactory and the collision handler, wires itself as listener for transformations
 * and the guide, fills the upper wall section, and registers the frame handler. Each frame wraps
 * wall sections, feeds the enemy list to collision handling, and moves the star effect. Death goes
 * through onRoleReadDead and a pay dialog, then to resetGame on payment or onRoleDead on refusal;
 * endGame and onExitGame close the session.
 */
package com.rallavia.jump.game.manager;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.util.adt.list.SmartList;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.IGameCycle;
import com.rallavia.jump.game.collisionResult.CollisionForestResult;
import com.rallavia.jump.game.entity.AddScoreNumBlue;
import com.rallavia.jump.game.entity.AddScoreNumGolden;
import com.rallavia.jump.game.entity.GBorder;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.GTransAvatar;
import com.rallavia.jump.game.entity.bottom.GBottom;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.game.entity.common.Line;
import com.rallavia.jump.game.entity.forest.BossBullet;
import com.rallavia.jump.game.entity.forest.BossDinosaur;
import com.rallavia.jump.game.entity.forest.Shield;
import com.rallavia.jump.game.layer.LBackGround;
import com.rallavia.jump.game.layer.LEnemyStatic;
import com.rallavia.jump.game.layer.LGameLayer;
import com.rallavia.jump.game.transAvatar.OnTransAvatarFinishListener;
import com.rallavia.jump.game.transAvatar.OnTransAvatarStartListener;
import com.rallavia.jump.game.transAvatar.TransAvatar;
import com.rallavia.jump.game.transAvatar.TransBeetle;
import com.rallavia.jump.game.transAvatar.TransBird;
import com.rallavia.jump.game.transAvatar.TransBoss;
import com.rallavia.jump.game.transAvatar.TransHedgehog;
import com.rallavia.jump.game.transAvatar.TransRush;
import com.rallavia.jump.game.transAvatar.TransWildMan;
import com.rallavia.jump.novice.NoviceShade;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

import java.util.ArrayList;

/**
 * 一局游戏：墙段轮换、碰撞、得分、变身、死亡与复活。
 * Its frame work is an update handler on LGameLayer, so pausing that layer pauses the run too.
 * In the first run it also leads the player through the guide's steps 4 to 10.
 */
public class Game implements IGameCycle, OnTransAvatarStartListener, OnTransAvatarFinishListener,
		NoviceShade.OnNoviceButtonClickCallback {

	/**
	 * 复活时清掉角色上方这段距离内的敌人：一次跳跃(0.51s)内墙滚动约214，再加最高的敌人(野人111)。
	 */
	private static final float REVIVE_CLEAR_HEIGHT = 214 + 111;

	private GameScene mGameScene;
	private GameUtil mGameUtil;

	private LGameLayer mLGameLayer;
	private LBackGround mLBackGround;
	private GRole mGRole;
	private GBorder mGBorderTop, mGBorderBottom;
	private LEnemyStatic mLEnemyStatic;
	private GTransAvatar mGTransAvatar;
	private GBottom mGBottom;
	private BossDinosaur mBossDinosaur;
	private StarParticleManager mStarParticleManager;
	private AddScoreNumBlue mAddScoreNumBlue;
	private AddScoreNumGolden mAddScoreNumGolden;
	private TransBird mTransBird;
	private TransWildMan mTransWildMan;
	private TransHedgehog mTransHedgehog;
	private TransBeetle mTransBeetle;
	private TransRush mTransRush;
	private TransBoss mTransBoss;

	private CollisionForestResult mCollisionForestResult;
	private ParticleLoader mParticleLoader = new ParticleLoader();

	// 当前所有会碰撞的敌人
	private ArrayList<IEntity> mEnemies = new ArrayList<IEntity>();

	/**
	 * Sum of the scores from addAwardScore. EnemyFactory reads it for the hedgehog speed level,
	 * and onRoleDead compares it with the stored best.
	 */
	private int score = 0;
	/**
	 * Set only by pauseGame and resumeGame; while true, onRoleJump ignores taps.
	 */
	private boolean isPause = false;
	// 已撞上致命物，等待复活或死亡
	private boolean isReadDead = false;

	// 新手引导第4到10步，只在第一局(DataUtil.isHasNovice为false)有
	private NoviceShade mNoviceShade;
	// 下一个要显示的引导步骤
	private int mNoviceStep = 4;

	public Game(GameScene pGameScene) {
		mGameScene = pGameScene;
		mGameUtil = GameUtil.getInstance();
	}

	@Override
	public void startGame() {
		mLGameLayer = mGameUtil.getlGameLayer();
		mLBackGround = mGameUtil.getlBackGround();
		mGRole = mGameUtil.getgRole();
		mGBorderTop = mGameUtil.getgBorderTop();
		mGBorderBottom = mGameUtil.getgBorderBottom();
		mLEnemyStatic = mGameUtil.getlEnemyStatic();
		mGTransAvatar = mGameUtil.getgTransAvatar();
		mGBottom = mGameUtil.getgBottom();
		mBossDinosaur = mGameUtil.getBossDinosaur();
		mStarParticleManager = mGameUtil.getStarParticleManager();
		mAddScoreNumBlue = mGameUtil.getAddScoreNumBlue();
		mAddScoreNumGolden = mGameUtil.getAddScoreNumGolden();
		mTransBird = mGameUtil.getTransBird();
		mTransWildMan = mGameUtil.getTransWildMan();
		mTransHedgehog = mGameUtil.getTransHedgehog();
		mTransBeetle = mGameUtil.getTransBeetle();
		mTransRush = mGameUtil.getTransRush();
		mTransBoss = mGameUtil.getTransBoss();

		// The factory must exist before fillBorder below and before the first frame, which reaches
		// it through GameUtil.
		mGameUtil.setEnemyFactory(new EnemyFactory(this, mGameScene));
		mCollisionForestResult = new CollisionForestResult(this, mGRole);

		mGTransAvatar.setOnTransAvatarListener(this);
		mGBottom.setOnTransAvatarListener(this);
		mTransBird.setOnTransAvatarFinishListener(this);
		mTransWildMan.setOnTransAvatarFinishListener(this);
		mTransHedgehog.setOnTransAvatarFinishListener(this);
		mTransBeetle.setOnTransAvatarFinishListener(this);
		mTransRush.setOnTransAvatarFinishListener(this);
		mTransBoss.setOnTransAvatarFinishListener(this);

		// The shade is created only in the guide run; its being non-null is what turns on
		// checkNovice and turns off free jumping.
		if (!DataUtil.isHasNovice(mGameScene.getActivity())) {
			mNoviceShade = new NoviceShade(mGameUtil.getlDialogLayer());
		}

		// 屏幕上的墙段脚下是地面，先空着；上方那段先放敌人
		mGameUtil.getEnemyFactory().fillBorder(mGBorderTop, mEnemies);

		// 角色在左墙开跑，同时开始滚动
		mGRole.updateRoleState(GRole.STATE_RUN, true);

		// Registered last, so no frame runs before the listeners and the first section are ready.
		mLGameLayer.registerUpdateHandler(mUpdateHandler);
	}

	private IUpdateHandler mUpdateHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			onGameUpdate(pSecondsElapsed);
		}

		@Override
		public void reset() {
		}
	};

	/**
	 * 每帧的工作
	 */
	private void onGameUpdate(float pSecondsElapsed) {
		float cameraHeight = mGameScene.getCameraHeight();
		// 两段墙像背景一样交替：滚出屏幕下方的一段移到另一段上方，换上新的敌人
		if (mGBorderBottom.getY() >= cameraHeight) {
			recycleBorder(mGBorderBottom, mGBorderTop);
		}
		if (mGBorderTop.getY() >= cameraHeight) {
			recycleBorder(mGBorderTop, mGBorderBottom);
		}
		// 地面滚出屏幕后移除
		if (mLBackGround.getForestBottom() != null
				&& mLBackGround.getForestBottom().getY() >= cameraHeight) {
			mLBackGround.removeForestBottom();
		}
		// 首领的火球飞行时也要碰撞
		BossBullet bullet = mBossDinosaur.getBulletSprite();
		// The contains check keeps the bullet from being added again on every frame of its flight.
		if (mBossDinosaur.isShow() && bullet != null && bullet.isVisible()
				&& bullet.hasParent() && !mEnemies.contains(bullet)) {
			mEnemies.add(bullet);
		}
		// No fliers are released while the role waits between death and revival.
		if (!isReadDead) {
			mGameUtil.getEnemyFactory().onUpdate(pSecondsElapsed, mEnemies);
		}
		if (mNoviceShade != null) {
			checkNovice();
		}
		// Collisions run after this frame's additions, so new rows, fliers and the bullet can be
		// hit at once.
		mCollisionForestResult.collisionResult(mEnemies);
		// 变身槽的星星跟着角色
		if (mStarParticleManager.isShowing()) {
			float[] xy = mGRole.convertLocalToSceneCoordinates(25, 80);
			mStarParticleManager.setCenter(xy[0], xy[1]);
		}
	}

	private void recycleBorder(GBorder pBorder, GBorder pOther) {
		// 与另一段重叠5像素
		pBorder.setBottomPositionY(pOther.getY() + 5);
		// Old enemies leave mEnemies before the new ones are added, so collisions stop seeing the
		// detached ones.
		pBorder.removeAllEnemies(mEnemies);
		mGameUtil.getEnemyFactory().fillBorder(pBorder, mEnemies);
	}

	/**
	 * 付费复活：清掉撞到角色的敌人，角色继续跑
	 */
	@Override
	public void resetGame() {
		// For example, a role with its top at 600 and its bottom at 700 clears every enemy whose
		// top lies between 275 and 700.
		float top = mGRole.getY() - REVIVE_CLEAR_HEIGHT;
		float bottom = mGRole.getBottomY();
		// Every layer that holds enemies is checked: both wall sections, the fliers' layer, and
		// the boss's children.
		clearEnemies(mGBorderTop.getLEnemyMove(), top, bottom);
		clearEnemies(mGBorderBottom.getLEnemyMove(), top, bottom);
		clearEnemies(mLEnemyStatic, top, bottom);
		clearEnemies(mBossDinosaur, top, bottom);

		// isReadDead is cleared before resuming, so the next fatal collision is handled again and
		// fliers return.
		isReadDead = false;
		mGBottom.setBottomEnabled(true);
		mGRole.updateRoleState(GRole.STATE_RUN, mGRole.isLeft());
		resumeGame();
	}

	/**
	 * Detaches the enemies of a layer whose top lies between pTop and pBottom on the screen; lines
	 * and shields hurt nobody and stay.
	 */
	private void clearEnemies(EntityGroup pLayer, float pTop, float pBottom) {
		SmartList<IEntity> children = pLayer.getChildren();
		// Walks backwards because detachChild shrinks the list being read.
		for (int i = children.size() - 1; i >= 0; i--) {
			IEntity entity = children.get(i);
			// Children not in mEnemies never collide, so they are left as they are.
			if (!mEnemies.contains(entity) || entity instanceof Line || entity instanceof Shield) {
				continue;
			}
			// Compared in scene coordinates because each layer has its own offset.
			float y = entity.convertLocalToSceneCoordinates(0, 0)[1];
			if (y >= pTop && y <= pBottom) {
				pLayer.detachChild(entity);
				mEnemies.remove(entity);
			}
		}
	}

	@Override
	public void pauseGame() {
		isPause = true;
		// Stopping the layer's updates halts onGameUpdate too, since its handler is registered on
		// that layer.
		mLGameLayer.setIgnoreUpdate(true);
	}

	@Override
	public void resumeGame() {
		isPause = false;
		mLGameLayer.setIgnoreUpdate(false);
	}

	/**
	 * 一局结束，回到菜单
	 */
	@Override
	public void endGame() {
		AudRes.pauseMusic(AudRes.GAME);
		AudRes.playMusic(AudRes.MAIN);
		mGameScene.finish();
	}

	@Override
	public void onExitGame() {
		// Unregistered first, so no further frame reaches this game after GameUtil.finish.
		mLGameLayer.unregisterUpdateHandler(mUpdateHandler);
		mGameUtil.finish();
	}

	/**
	 * 点击屏幕：角色跳跃；新手引导时角色只在引导的点击时跳
	 */
	public void onRoleJump() {
		// During the guide the shade is non-null, so screen taps do nothing; onNoviceButtonClick
		// makes the jump instead.
		if (!isPause && mNoviceShade == null) {
			mGRole.onRoleJump();
		}
	}

	/**
	 * 新手引导：这一步的时机到了就暂停并显示它
	 */
	private void checkNovice() {
		// Step 7 has no placed thing. It fires once the role, jumping toward the right wall, has
		// passed the midpoint between the two wall x positions.
		if (mNoviceStep == 7) {
			// 第6步跳向右墙，过了一半：在空中
			if (mGRole.getRole_state() == GRole.STATE_JUMP && !mGRole.isLeft()
					&& mGRole.getX() >= (GRole.ROLE_LEFT_X + GRole.ROLE_RIGHT_X) / 2) {
				float[] xy = mGRole.convertLocalToSceneCoordinates(0, 0);
				showNovice(7, xy[0], xy[1], mGRole.getRoleJumpRegionName());
			}
		} else if (mNoviceStep == 9) {
			// 拿到护盾后，指向变身槽里第5步杀死的刺猬；NoviceShade把它缩小一半放在这个中心
			if (mGRole.isOnShield()) {
				PackerSprite item = mGTransAvatar.getHedgehogs()[0];
				float[] xy = item.convertLocalToSceneCoordinates(item.getWidthHalf(), item.getHeightHalf());
				showNovice(9, xy[0], xy[1], "forest_enemy_ciwei");
			}
		} else if (mNoviceStep < 9) {
			// 第4、5、6、8步：EnemyFactory放的障碍、刺猬、障碍、护盾到了角色前方(底边到了角色的顶边)
			PackerSprite thing = mGameUtil.getEnemyFactory().getNoviceThing(mNoviceStep);
			float[] xy = thing.convertLocalToSceneCoordinates(0, 0);
			// For example, a thing at scene y 500 and 60 high has its bottom at 560, so it fires
			// once the role's y is 560 or less.
			if (xy[1] + thing.getHeight() >= mGRole.getY()) {
				String regionName = mNoviceStep == 5 ? "forest_enemy_ciwei"
						: mNoviceStep == 8 ? "Shield_small" : "obstacle";
				showNovice(mNoviceStep, xy[0], xy[1], regionName);
			}
		}
	}

	private void showNovice(int pStep, float pX, float pY, String pRegionName) {
		// The step advances before the pause, so this condition is not met again when play
		// resumes.
		mNoviceStep = pStep + 1;
		pauseGame();
		AudRes.playSound(AudRes.ACTION_HELP_IN);
		mNoviceShade.show(pStep, pX, pY, pRegionName, this);
	}

	/**
	 * 点击引导：第4到7步角色跳(第7步在空中折返)，第8步跑去拿护盾，第9步接着最后一步，
	 * 第10步记下引导已完成并结束这一局，回到菜单时显示帮助
	 */
	@Override
	public void onNoviceButtonClick() {
		int step = mNoviceShade.getStep();
		mNoviceShade.dismiss();
		// Step 9 leads straight into step 10 without resuming, so the game stays paused between
		// them.
		if (step == 9) {
			float[] xy = mGRole.convertLocalToSceneCoordinates(0, 0);
			showNovice(10, xy[0], xy[1], mGRole.getRoleRunRegionName());
		} else if (step == 10) {
			mNoviceShade.exit();
			// The flag is stored before endGame, so the next run starts without the guide.
			DataUtil.setHasNovice(mGameScene.getActivity(), true);
			endGame();
		} else {
			resumeGame();
			// After step 8 the role only runs on to the shield; every other step ends with the
			// jump the shade asked for.
			if (step != 8) {
				mGRole.onRoleJump();
			}
		}
	}

	public int getScore() {
		return score;
	}

	public void removeEnemy(IEntity pEnemy) {
		mEnemies.remove(pEnemy);
	}

	/**
	 * 加分，在敌人处弹出分数；变身时的击杀用金色
	 */
	public void addAwardScore(Enemy pEnemy) {
		score += pEnemy.getScore();
		mLBackGround.updateScore(score);
		// The pop-up sits at the enemy's centre in scene coordinates and shows that enemy's own
		// score.
		float[] centre = pEnemy.convertLocalToSceneCoordinates(pEnemy.getWidthHalf(), pEnemy.getHeightHalf());
		if (mGRole.getRole_state() == GRole.STATE_TRANS) {
			mAddScoreNumGolden.show(centre[0], centre[1], pEnemy.getScore());
		} else {
			mAddScoreNumBlue.show(centre[0], centre[1], pEnemy.getScore());
		}
	}

	/**
	 * 爆炸效果：喷发0.1秒，粒子(寿命最多0.5秒)消失后移除
	 */
	public void playExplodeEf(float pX, float pY, String pRegionName) {
		final SpriteParticleSystem particleSystem = mParticleLoader.loadExplodeParticleSystem(pX, pY,
				pRegionName, mLBackGround.getVertexBufferObjectManager());
		mLBackGround.attachChild(particleSystem);
		// The first timer stops spawning after 0.1 s. The second timer, registered only at that
		// point, detaches the system 0.5 s later so the last particles can finish.
		particleSystem.registerUpdateHandler(new TimerHandler(0.1f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				particleSystem.setParticlesSpawnEnabled(false);
				particleSystem.registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						particleSystem.detachSelf();
					}
				}));
			}
		}));
	}

	/**
	 * 撞上致命物：暂停并弹出复活计费；同一帧可能被调用多次，只处理一次
	 */
	public void onRoleReadDead() {
		if (isReadDead) {
			return;
		}
		isReadDead = true;
		// The bottom bar is disabled and play is paused before the dialog opens.
		// LifeAgainPayDialog later calls resetGame or onRoleDead.
		mGRole.updateRoleState(GRole.STATE_READ_DEAD, mGRole.isLeft());
		mGBottom.setBottomEnabled(false);
		pauseGame();
		PayManager.showPayDialog(mGameUtil.getlDialogLayer(), "101");
	}

	/**
	 * 放弃复活：保存最高分，角色坠落，GRole随后弹出失败对话框
	 */
	public void onRoleDead() {
		// Only a higher score replaces the stored best.
		if (score > DataUtil.getBestScore(mGameScene.getActivity())) {
			DataUtil.setBestScore(mGameScene.getActivity(), score);
		}
		// Updates are restarted so the frame work runs again during the fall; isReadDead stays
		// set, so no new fliers appear.
		resumeGame();
		mGRole.onRoleDead();
	}

	/**
	 * 变身开始：201鸟 202野人 203刺猬 204甲虫 205冲刺 206首领
	 */
	@Override
	public void onTransAvatar(int who) {
		TransAvatar transAvatar;
		switch (who) {
		case 201:
			mTransBird.show(mGRole);
			transAvatar = mTransBird;
			AudRes.playSound(AudRes.FLY_BEGIN);
			AudRes.playSound(AudRes.BONUS_LOOP_PARROT);
			break;
		case 202:
			mTransWildMan.show(mGRole);
			transAvatar = mTransWildMan;
			AudRes.playSound(AudRes.TRANS_STONEMAN);
			AudRes.playSound(AudRes.BONUS_LOOP_DART);
			break;
		case 203:
			mTransHedgehog.show(mGRole);
			transAvatar = mTransHedgehog;
			AudRes.playSound(AudRes.TRANS_STONEMAN);
			break;
		case 204:
			mTransBeetle.show(mGRole);
			transAvatar = mTransBeetle;
			AudRes.playSound(AudRes.BONUS_LOOP_BEETLE);
			break;
		case 205:
			mTransRush.show(mGRole);
			transAvatar = mTransRush;
			AudRes.playSound(AudRes.TRANS_FIREMAN);
			break;
		case 206:
			mTransBoss.show(mGRole);
			transAvatar = mTransBoss;
			AudRes.playSound(AudRes.TRANS_FIREMAN);
			break;
		default:
			// Unknown ids return before any state or music change.
			return;
		}
		// The role takes the avatar before entering STATE_TRANS, and addAwardScore uses that state
		// to choose golden numbers.
		mGRole.setTransAvatar(transAvatar);
		mGRole.updateRoleState(GRole.STATE_TRANS, mGRole.isLeft());
		AudRes.pauseMusic(AudRes.GAME);
		AudRes.playMusic(AudRes.GAME_SUPER);
	}

	/**
	 * 变身结束：角色闪烁后继续跑，清空变身槽
	 */
	@Override
	public void onTransAvatarFinish(int who) {
		mGRole.updateRoleState(GRole.STATE_TRANS_AFTER, mGRole.isLeft());
		mGTransAvatar.clearUp();
		mStarParticleManager.cancel();
		// Gives the rush button back for use.
		mGBottom.propRush.setBtnEnabled(true);
		AudRes.pauseMusic(AudRes.GAME_SUPER);
		AudRes.playMusic(AudRes.GAME);
	}
}
