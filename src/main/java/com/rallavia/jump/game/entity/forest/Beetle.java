/*
 * Beetle enemy that starts centred horizontally with its top at the camera height, then follows a
 * 4-second four-point path. It exits past one side, 30 to 100 px below the role's bottom. isLeft
 * picks flyToRight, ending at the scene's right x, or a flipped flyToLeft, ending one width left
 * of zero. The path is fixed from the role's position when it is built. The beetle listens to its
 * own path: the start plays an entry sound, and the end removes it from Game, detaches it and
 * disposes it.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.PathModifier;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.IConstant;
import com.rallavia.jump.util.RandomUtil;

public class Beetle extends Enemy implements IEntityModifier.IEntityModifierListener, IConstant {

	private Game mGame;
	private GameScene mGameScene;
	private GRole mGRole;

	public Beetle(boolean isLeft, Game pGame, GameScene pGameScene,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, "forest_enemy_chongzi", pVertexBufferObjectManager);
		mGame = pGame;
		mGameScene = pGameScene;
		mGRole = GameUtil.getInstance().getgRole();

		setTag(204);
		animate(100);

		setCentrePositionX(mGameScene.getCentreX());
		setY(mGameScene.getCameraHeight());
		if (isLeft) {
			flyToRight();
		} else {
			// 左右移动
			setFlippedHorizontal(true);
			flyToLeft();
		}
	}

	/**
	 * 甲壳虫飞行 先随机向左或右飞行，飞到半路根据主角位置再向下飞
	 */
	public void flyToRight() {
		float mDuration = 4;
		float initX, initY, endX, endY;
		initX = getX();
		initY = getY();

		endX = mGameScene.getRightX();
		endY = mGRole.getBottomY() + RandomUtil.getRandom(30, 100);
		// Example: with role y 500 and draws of 150 and 60, the points are (startX, startY), (140,
		// 350), (288, 500) and (rightX, roleBottom + 60). The middle x values are fixed, not
		// scaled to the scene.
		PathModifier.Path path = new PathModifier.Path(4).to(initX, initY)
				.to(140, mGRole.getY() - RandomUtil.getRandom(100, 200))
				.to(288, mGRole.getY()).to(endX, endY);
		PathModifier pathModifier = new PathModifier(mDuration, path, this);
		registerEntityModifier(pathModifier);
	}

	public void flyToLeft() {
		float mDuration = 4;
		float initX, initY, endX, endY;
		initX = getX();
		initY = getY();
		endX = -getWidth();
		endY = mGRole.getBottomY() + RandomUtil.getRandom(30, 100);
		PathModifier.Path path = new PathModifier.Path(4).to(initX, initY)
				.to(280, mGRole.getY() - RandomUtil.getRandom(100, 200))
				.to(162, mGRole.getY()).to(endX, endY);
		PathModifier pathModifier = new PathModifier(mDuration, path, this);
		registerEntityModifier(pathModifier);
	}

	@Override
	public int getScore() {
		return 50;
	}

	/**
	 * The second draw is made only when the first fails. If getPercent(n) is true n percent of the
	 * time, the three sounds split 40, 18 and 42 percent.
	 */
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		// 随机播放入场音效
		if (RandomUtil.getPercent(40)) {
			AudRes.playSound("mfx/beetle_enter_1.ogg");
		} else if (RandomUtil.getPercent(30)) {
			AudRes.playSound("mfx/beetle_enter_2.ogg");
		} else {
			AudRes.playSound("mfx/beetle_enter_3.ogg");
		}
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The beetle is dropped from Game before it is detached and disposed.
		mGame.removeEnemy(Beetle.this);
		this.detachSelf();
		this.dispose();
	}
}
