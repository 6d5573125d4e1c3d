/*
 * Builds the playfield layer: it creates the backgrounds, two borders, the role, the static
 * obstacle layer, the score digits, the transform avatars, the boss and the effect helpers. It
 * attaches the drawable ones as children and hands every one of them to the shared GameUtil
 * instance. A PhysicsHandler moves the forestBottom sprite vertically. It starts disabled, is
 * switched by startMove and stopMove, and is torn down with the sprite in removeForestBottom.
 * Touches on the layer feed a ClickDetector, and each click asks the game to make the role jump.
 */
package com.rallavia.jump.game.layer;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.input.touch.detector.ClickDetector;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerLayer;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.AddScoreNumBlue;
import com.rallavia.jump.game.entity.AddScoreNumGolden;
import com.rallavia.jump.game.entity.GBorder;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.GTransAvatar;
import com.rallavia.jump.game.entity.background.GBackGroundInside;
import com.rallavia.jump.game.entity.background.GBackGroundOutside;
import com.rallavia.jump.game.entity.forest.BossDinosaur;
import com.rallavia.jump.game.manager.StarParticleManager;
import com.rallavia.jump.game.transAvatar.TransBeetle;
import com.rallavia.jump.game.transAvatar.TransBird;
import com.rallavia.jump.game.transAvatar.TransBoss;
import com.rallavia.jump.game.transAvatar.TransHedgehog;
import com.rallavia.jump.game.transAvatar.TransRush;
import com.rallavia.jump.game.transAvatar.TransWildMan;

/**
 * Receives its own touch events through onAreaTouched and gets clicks back from mClickDetector
 * through onClick.
 */
public class LBackGround extends PackerLayer implements ClickDetector.IClickDetectorListener{
	
	private GameUtil mGameUtil;
	
	private NumberGroup numScore;//当前分数
	private LEnemyStatic mLEnemyStatic;//静止敌人层
	private GBorder mGBorderBottom,mGBorderTop;
	private PhysicsHandler mPhysicsHandler;
	private PackerSprite forestBottom;//脚下的基准
	private GRole mGRole;
	private GTransAvatar mGTransAvatar;
	private GBackGroundInside mGBackGroundInside;
	private GBackGroundOutside mGBackGroundOutside;
	private TransBird mTransBird;
	private TransHedgehog mTransHedgehog;
	private TransWildMan mTransWildMan;
	private TransBeetle mTransBeetle;
	private BossDinosaur mBossDinosaur;
	private TransBoss mTransBoss;
	private TransRush mTransRush;
	
	private StarParticleManager mStarParticleManager;
	private AddScoreNumBlue mAddScoreNumBlue;
	private AddScoreNumGolden mAddScoreNumGolden;

	public PackerSprite getForestBottom() {
		return forestBottom;
	}
	
	public LBackGround(Scene pScene) {
		super(pScene);
		setIgnoreTouch(false);

		mGameUtil = GameUtil.getInstance();
		initView();
		
		// Must follow initView, because the handler is bound to forestBottom, which initView
		// creates; registering it on this layer lets the layer's updates drive the sprite.
		mPhysicsHandler = new PhysicsHandler(forestBottom);
		registerUpdateHandler(mPhysicsHandler);
		// Stays idle until startMove enables it with a velocity.
		mPhysicsHandler.setEnabled(false);
		mClickDetector = new ClickDetector(this);
	}


	private void initView() {
		mGBackGroundInside = new GBackGroundInside(getScene());
		mGBackGroundOutside = new GBackGroundOutside(getScene());
		mGBorderBottom = new GBorder(getScene());
		mGBorderTop = new GBorder(getScene());
		
		// Places the top border's bottom edge 5 units past the bottom border's Y, so the two are
		// stacked against each other.
		mGBorderTop.setBottomPositionY(mGBorderBottom.getY() + 5);
		
		forestBottom = new PackerSprite("forest_bottom_bg",mVertexBufferObjectManager);
		forestBottom.setBottomPositionY(getBottomY());
		
		mGRole = new GRole(getScene());
		mGRole.setX(GRole.ROLE_LEFT_X);
		mGRole.setBottomPositionY(getBottomY() - 200);
		// Read only after the role is positioned, so centerY records its starting centre.
		mGRole.centerY = mGRole.getCentreY();
		
		mLEnemyStatic = new LEnemyStatic(getScene());//放障碍物
		
		numScore = new NumberGroup(100,50, "num_score_big", -2, getScene());
		numScore.setCentrePositionX(getWidthHalf());
		
		mGTransAvatar = new GTransAvatar(15,0, getScene(),mGRole);
		mGTransAvatar.setBottomPositionY(getBottomY() - 110);
		
		// The Trans* objects, the particle manager and the score popups take this layer rather
		// than being attached here.
		mTransBird = new TransBird(0, 0, this, getScene());
		mTransHedgehog = new TransHedgehog(0, 0, this, getScene());
		mTransWildMan = new TransWildMan(0, 0, this, getScene());
		mTransBeetle = new TransBeetle(0, 0, this, getScene());
		
		mBossDinosaur = new BossDinosaur(getScene());
		
		mTransBoss = new TransBoss(0, 0, this, getScene());
		
		mTransRush = new TransRush(0, 0, this, getScene());
		
		mStarParticleManager = new StarParticleManager(this);
		
		mAddScoreNumBlue = new AddScoreNumBlue(this);
		mAddScoreNumGolden = new AddScoreNumGolden(this);
		
		// Children draw in attach order, so the backgrounds come first and the boss is drawn last,
		// above the rest.
		attachChild(mGBackGroundInside);
		attachChild(mGBackGroundOutside);
		attachChild(mGBorderTop);
		attachChild(mGBorderBottom);
		attachChild(mGRole);
		attachChild(forestBottom);
		attachChild(mLEnemyStatic);
		attachChild(numScore);
		attachChild(mGTransAvatar);
		attachChild(mBossDinosaur);
		
		
		// Registered only after everything exists, so each object handed to GameUtil is already
		// built and positioned.
		mGameUtil.setgBorderBottom(mGBorderBottom);
		mGameUtil.setgBorderTop(mGBorderTop);
		mGameUtil.setgRole(mGRole);
		mGameUtil.setgBackGroundInside(mGBackGroundInside);
		mGameUtil.setgBackGroundOutside(mGBackGroundOutside);
		mGameUtil.setlEnemyStatic(mLEnemyStatic);
		mGameUtil.setgTransAvatar(mGTransAvatar);
		mGameUtil.setTransBird(mTransBird);
		mGameUtil.setTransHedgehog(mTransHedgehog);
		mGameUtil.setTransWildMan(mTransWildMan);
		mGameUtil.setTransBeetle(mTransBeetle);
		mGameUtil.setBossDinosaur(mBossDinosaur);
		mGameUtil.setTransBoss(mTransBoss);
		mGameUtil.setTransRush(mTransRush);
		mGameUtil.setStarParticleManager(mStarParticleManager);
		mGameUtil.setAddScoreNumBlue(mAddScoreNumBlue);
		mGameUtil.setAddScoreNumGolden(mAddScoreNumGolden);
	}
	
	public void startMove(float pVelocityY){
		// The null checks make this a no-op once removeForestBottom has cleared both fields.
		if (forestBottom != null && mPhysicsHandler != null) {
			mPhysicsHandler.setEnabled(true);
			mPhysicsHandler.setVelocityY(pVelocityY);
		}
	}
	
	public void stopMove(){
		if (forestBottom != null && mPhysicsHandler != null) {
			mPhysicsHandler.setEnabled(false);
		}
	}
	
	/**
	 * Call at most once: it dereferences mPhysicsHandler and forestBottom without checks, then
	 * sets both to null.
	 */
	public void removeForestBottom(){
		//移除forestBottom
		mPhysicsHandler.setEnabled(false);
		// Unregistered before the sprite is disposed, so the handler never moves a disposed
		// sprite.
		unregisterUpdateHandler(mPhysicsHandler);
		forestBottom.detachSelf();
		forestBottom.dispose();
		forestBottom = null;
		mPhysicsHandler = null;
	}
	
	/**
	 * 更新分数
	 * @param pScore
	 */
	public void updateScore(int pScore){
		numScore.setNum(pScore);
		// Re-centred after every change because the digit count alters the width, for example
		// going from 9 to 10 widens the group.
		numScore.setCentrePositionX(getWidthHalf());
	}

	private ClickDetector mClickDetector;
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		mClickDetector.onSceneTouchEvent(getScene(), pSceneTouchEvent);
		// Returning true consumes every touch on this layer.
		return true;
	}

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {
		// Any click anywhere on the layer triggers a jump.
		mGameUtil.getGame().onRoleJump();
	}
}
