/*
 * Draws a tapping-finger hint. A repeating 0.5-second timer flips the finger sprite between tile 0
 * and tile 1, and each flip to tile 1 plays a one-shot effect animation under it. The animation
 * listener callbacks set canToggle, which gates the timer so the finger stays pressed until the
 * effect ends. show and cancel register and unregister the timer.
 */
package com.rallavia.jump.novice;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;

public class Finger extends PackerGroup implements ITimerCallback,
		AnimatedSprite.IAnimationListener {
	private PackerSprite fingerSprite;
	private PackerSprite efSprite;

	private boolean isShowing = false;
	/**
	 * Cleared in onAnimationStarted and set again in onAnimationFinished; onTimePassed flips tiles
	 * only while it is true.
	 */
	private boolean canToggle = true;

	/**
	 * Created once and reused; the isShowing guard in show keeps it from being registered twice.
	 */
	private TimerHandler mTimerHandler = new TimerHandler(0.5f, true, this);

	public Finger(float pX, float pY, Scene pScene) {
		super(pX, pY, 0, 0, pScene);

		initView();
		// 设置包括的尺寸
		setWrapSize();
		// 不显示
		setVisible(false);
	}

	private void initView() {
		fingerSprite = new PackerSprite("novice_finger_",
				mVertexBufferObjectManager);

		efSprite = new PackerSprite(-15f, 108f, "novice_finger_ef_",
				mVertexBufferObjectManager);
		// Hidden until its animation starts; attached before the finger so the finger comes after
		// it in the child order.
		efSprite.setVisible(false);
		attachChild(efSprite);

		attachChild(fingerSprite);
	}

	public void show() {
		if (!isShowing) {
			isShowing = true;
			setVisible(true);

			registerUpdateHandler(mTimerHandler);
		}
	}

	public void cancel() {
		isShowing = false;
		setVisible(false);

		unregisterUpdateHandler(mTimerHandler);

		// Tile 0 makes the next show begin with an unpressed finger, so its first tick presses it.
		fingerSprite.setCurrentTileIndex(0);
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// canToggle is false while the effect plays, so the finger holds tile 1 until the effect
		// has finished.
		if (canToggle) {
			if (fingerSprite.getCurrentTileIndex() == 0) {
				fingerSprite.setCurrentTileIndex(1);
				// Runs at 80 ms per frame with no looping. For example, a tick at 0.5 s sets tile
				// 1 and the effect plays; the first tick after onAnimationFinished restores tile
				// 0.
				efSprite.animate(80, false, this);
			} else if (fingerSprite.getCurrentTileIndex() == 1) {
				fingerSprite.setCurrentTileIndex(0);
			}
		}
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
		canToggle = false;
		efSprite.setVisible(true);
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {

	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {

	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		canToggle = true;

		efSprite.setVisible(false);
	}
}
