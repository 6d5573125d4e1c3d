/*
 * Layer that plays one boss attack per show call. The dinosaur slides in from a side, opens, fires
 * a spinning fireball at the role, closes 0.5 s later and slides back out. The layer listens to
 * its own move and shot modifiers and chains the steps through them and two animation listeners.
 * The end of moveIn starts the open frames, their end shoots and sets the close timer, the close's
 * end calls quit, and the end of moveOut clears isShow. Until then a second show call is ignored.
 * One cycle lasts about 1.0 + 0.24 + 0.5 + 0.24 + 1.0 ≈ 3 s.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.AnimationData;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerLayer;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.RandomUtil;

public class BossDinosaur extends PackerLayer implements
		IEntityModifier.IEntityModifierListener {
	private boolean isShow;
	private boolean isLeft;
	private PackerSprite dinosaurSprite;
	private MoveXModifier moveIn;
	private MoveXModifier moveOut;
	private MoveModifier shootModifier;
	/**
	 * Built once in the constructor and shared by every bullet: it is registered on each shot and
	 * unregistered when that shot's move finishes.
	 */
	private LoopEntityModifier rotationLoopModifier;
	private BossBullet bulletSprite;

	private static int INIT_Y = 40;

	private final static int LEFT_X = -178;
	private final static int RIGHT_X = 480;

	public boolean isShow() {
		return isShow;
	}

	public BossBullet getBulletSprite() {
		return bulletSprite;
	}

	public BossDinosaur(Scene pScene) {
		super(pScene);
		initView();
		// 旋转动画
		rotationLoopModifier = new LoopEntityModifier(new RotationModifier(0.8f, 0f, 360f));
	}

	private void initView() {
		dinosaurSprite = new PackerSprite(0, 0, "forest_boss",mVertexBufferObjectManager);
		dinosaurSprite.setRightPositionX(0);
		attachChild(dinosaurSprite);
		// Because sortChildren runs after each bullet is attached, this higher z-index keeps the
		// dinosaur drawn over its bullets.
		dinosaurSprite.setZIndex(10);
	}

	private BossBullet getBullet() {
		BossBullet bulletSprite = new BossBullet(0, 0, "forest_boss_huoqiu",mVertexBufferObjectManager);
		attachChild(bulletSprite);
		sortChildren();
		bulletSprite.setTag(206);
		return bulletSprite;
	}

	/**
	 * Example: with isLeft true the sprite is unflipped and x goes from -178 to 0 in 1 s; with
	 * isLeft false it is flipped and goes from 480 to 302. The y is drawn between 0 and INIT_Y
	 * (40).
	 */
	public void show(boolean isLeft) {
		if (!isShow) {
			isShow = true;
			this.isLeft = isLeft;

			float pDuration = 1.0f;
			float fromX, toX;
			if (isLeft ) {
				dinosaurSprite.setFlippedHorizontal(false);
				fromX = LEFT_X;
				toX = 0;
			} else {
				dinosaurSprite.setFlippedHorizontal(true);
				fromX = RIGHT_X;
				toX = 302;
			}
			dinosaurSprite.setY(RandomUtil.getRandom(0, INIT_Y));

			moveIn = new MoveXModifier(pDuration, fromX, toX, this);
			dinosaurSprite.registerEntityModifier(moveIn);

			// 子弹
			bulletSprite = getBullet();
			bulletSprite.setVisible(false);
		}
	}

	/**
	 * Leaves toward the side stored by show, starting from wherever the sprite is now.
	 */
	public void quit() {
		float pDuration = 1.0f;
		float toX;
		if (isLeft) {
			toX = LEFT_X;
		} else {
			toX = RIGHT_X;
		}
		moveOut = new MoveXModifier(pDuration, dinosaurSprite.getX(), toX, this);
		dinosaurSprite.registerEntityModifier(moveOut);
	}

	private void shoot() {
		float pDuration = 1.5f;
		float toX, toY;

		if (isLeft) {
			toX = RIGHT_X;
		} else {
			toX = -64;
		}

		// The bullet starts at the dinosaur's x + 52, y + 187 and flies for 1.5 s to the far side:
		// 480, or -64 for a right-hand dinosaur. It lands 20 to 60 px below the role's bottom.
		// From a left dinosaur at (0, 25), it travels from (52, 212) to (480, roleBottom + r).
		bulletSprite.setPosition(dinosaurSprite.getX() + 52, dinosaurSprite.getY()
				+ 187);
		GRole mGRole = GameUtil.getInstance().getgRole();
		toY = mGRole.getBottomY() + RandomUtil.getRandom(20, 60);
		shootModifier = new MoveModifier(pDuration, bulletSprite.getX(), toX,
				bulletSprite.getY(), toY, this);
		bulletSprite.registerEntityModifier(shootModifier);
		bulletSprite.registerEntityModifier(rotationLoopModifier);
		bulletSprite.setVisible(true);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		// Only the shot plays a sound. The move-in and move-out modifiers share this listener but
		// stay silent.
		if (pModifier == shootModifier) {
			AudRes.playSound("mfx/shoot_boss.ogg");
		}
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		if (pModifier == moveIn) {
			// 张开动画
			long[] mFrameDurations = AnimationData.fillFrameDurations(80, 3);
			dinosaurSprite.animate(mFrameDurations, 0, 2, false,
					animationListennerOpen);
		} else if (pModifier == shootModifier) {
			// The bullet is detached, disposed and dropped from Game, but the field still refers to
			// it until the next show.
			bulletSprite.unregisterEntityModifier(rotationLoopModifier);
			bulletSprite.detachSelf();
			bulletSprite.dispose();
			GameUtil.getInstance().getGame().removeEnemy(bulletSprite);

		} else if (pModifier == moveOut) {
			// Only after this can show start a new cycle.
			isShow = false;
		}
	}

	private AnimatedSprite.IAnimationListener animationListennerOpen = new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			shoot();

			// The close runs 500 ms after the shot, on the engine's update thread through a
			// one-shot timer on this layer.
			registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// The handler removes itself from the layer's handlers before starting the
					// close.
					unregisterUpdateHandler(pTimerHandler);
					// 关闭动画
					long[] mFrameDurations = AnimationData.fillFrameDurations(
							80, 3);
					dinosaurSprite.animate(mFrameDurations, 2, 4, false,
							animationListennerClose);
				}
			}));
		}
	};

	private AnimatedSprite.IAnimationListener animationListennerClose = new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			quit();
		}
	};
}
