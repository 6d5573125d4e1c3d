/*
 * A forest line strip with a Hedgehog that paces along it between left_x and right_x. Construction
 * picks a random start x and facing, and binds a disabled PhysicsHandler to the hedgehog. Nothing
 * moves until startMove enables the handler. Each frame, onManagedUpdate checks the hedgehog
 * against the bound ahead of it, then mirrors the sprite and reverses the velocity sign once the
 * hedgehog has passed that bound. setVelocityX changes the speed mid-run and keeps the current
 * direction, and stopMove halts both the motion and the animation.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.common.IMonsterOnLine;
import com.rallavia.jump.util.RandomUtil;

public class HedgehogOnLine extends PackerGroup implements IMonsterOnLine {

	private static final int LEFT_X = 0;
	private static final int RIGHT_X = 325;
	
	//velocitys
	public static final float[] SPEEDS = {150,120,100,80};
	public static final long[] ANIMATE_DURATIONS = {80,100,120,150};

	private Hedgehog hedgehog;
	private PackerSprite mForestLine;
	
	private int left_x = LEFT_X;
	private int right_x = RIGHT_X;

	private float mVelocityX = 0;

	private boolean isLeftToRight = false;
	public boolean hasChangeSpeed = false;

	private PhysicsHandler mPhysicsHandler;

	public HedgehogOnLine(float pY, Scene pScene) {
		super(40, pY, pScene.getCameraWidth(), pScene.getCameraHeight(), pScene);
		initView();
		setWrapSize();
		// Built after initView because it needs the hedgehog to exist; it stays disabled until
		// startMove, so the hedgehog sits still at first.
		mPhysicsHandler = new PhysicsHandler(hedgehog);
		mPhysicsHandler.setEnabled(false);
		registerUpdateHandler(mPhysicsHandler);
	}

	public Hedgehog getHedgehog() {
		return hedgehog;
	}

	/**
	 * initView has already run in the constructor with the default bounds, so these setters change
	 * only where the hedgehog turns, not where it started.
	 */
	public void setLeft_x(int left_x) {
		this.left_x = left_x;
	}

	public void setRight_x(int right_x) {
		this.right_x = right_x;
	}

	private void initView() {
		mForestLine = new PackerSprite(0, 0, "forest_line", mVertexBufferObjectManager);
		mForestLine.setCurrentTileIndex(RandomUtil.getRandom(0, 1));
		int initX = RandomUtil.getRandom(left_x, right_x);
		hedgehog = new Hedgehog(initX, 0,
				"forest_enemy_ciwei", mVertexBufferObjectManager);
		hedgehog.setBottomPositionY(mForestLine.getY() + 20);
		attachChild(mForestLine);
		attachChild(hedgehog);
		// Compares against half the span: with the defaults 0 and 325 that is 162, so initX 100
		// walks right and 200 starts mirrored, walking left.
		if(initX < (right_x - left_x) / 2){
			this.isLeftToRight = true;
		}else {
			this.isLeftToRight = false;
			hedgehog.setFlippedHorizontal(true);
		}
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// A turn uses mVelocityX, the speed last passed to startMove, with its sign set by the new
		// direction.
		if (isLeftToRight) {
			if (hedgehog.getX() > right_x) {
				isLeftToRight = false;
				hedgehog.setFlippedHorizontal(true);
				mPhysicsHandler.setVelocityX(-mVelocityX);
			}
		} else {
			if (hedgehog.getX() < left_x) {
				isLeftToRight = true;
				hedgehog.setFlippedHorizontal(false);
				mPhysicsHandler.setVelocityX(mVelocityX);
			}
		}
	}

	/**
	 * Applies the speed in the current direction: 90 becomes -90 while moving left.
	 */
	public void setVelocityX(float pVelocityX) {
		hasChangeSpeed = true;
		if (isLeftToRight){
			mPhysicsHandler.setVelocityX(pVelocityX);
		}else {
			mPhysicsHandler.setVelocityX(-pVelocityX);
		}
	}

	/**
	 * Must run before the hedgehog moves. It stores the speed for later turns, enables the handler
	 * and starts the walk animation at the given frame duration.
	 */
	public void startMove(float pVelocityX, long animate_durations) {
		this.mVelocityX = pVelocityX;
		mPhysicsHandler.setEnabled(true);
		float speed;
		if(isLeftToRight){
			speed = pVelocityX;
		}else {
			speed = -pVelocityX;
		}
		mPhysicsHandler.setVelocityX(speed);
		hedgehog.animate(animate_durations);
	}

	public void stopMove() {
		mPhysicsHandler.setEnabled(false);
		hedgehog.stopAnimation();
	}
	
	@Override
	public void onDetached() {
		// The handler is unregistered and nulled here, so startMove, stopMove and setVelocityX
		// must not be called after detaching.
		super.onDetached();
		unregisterUpdateHandler(mPhysicsHandler);
		mPhysicsHandler = null;
	}
}
