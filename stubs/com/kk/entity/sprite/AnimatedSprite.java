/*
 * Stand-in for the engine's animated sprite (the real engine can't be had): steps through its
 * region's tiles at the given frame times and tells its listener.
 */
package com.kk.entity.sprite;

import com.kk.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private static final int FRAMEINDEX_INVALID = -1;

	private final AnimationData mAnimationData = new AnimationData();
	private boolean mAnimationRunning;
	private boolean mAnimationStartedFired;
	private long mAnimationProgress;
	private int mRemainingLoopCount;
	private int mCurrentFrameIndex;
	private IAnimationListener mAnimationListener;

	/**
	 * Both constructors ignore the vertex buffer manager, which a drawing sprite builds its
	 * vertices with.
	 */
	public AnimatedSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegionName);
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(long pFrameDurationEach, IAnimationListener pAnimationListener) {
		animate(pFrameDurationEach, true, pAnimationListener);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		animate(AnimationData.fillFrameDurations(pFrameDurationEach, getTileCount()), 0, getTileCount() - 1, pLoop,
				pAnimationListener);
	}

	/** Frames pFirstTileIndex to pLastTileIndex, each shown for its duration in milliseconds. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop,
			IAnimationListener pAnimationListener) {
		long[] durations = new long[pLastTileIndex - pFirstTileIndex + 1];
		System.arraycopy(pFrameDurations, 0, durations, 0, durations.length);
		mAnimationData.set(durations, pFirstTileIndex, pLoop ? -1 : 0);
		mAnimationListener = pAnimationListener;
		mRemainingLoopCount = mAnimationData.getLoopCount();
		mAnimationProgress = 0;
		mAnimationStartedFired = false;
		mAnimationRunning = true;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			stepAnimation(pSecondsElapsed);
		}
	}

	private void stepAnimation(float pSecondsElapsed) {
		final int loopCount = mAnimationData.getLoopCount();
		final long duration = mAnimationData.getAnimationDuration();
		final int first = mAnimationData.getFirstFrameIndex();
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			mCurrentFrameIndex = 0;
			setCurrentTileIndex(first);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationStarted(this, loopCount);
				mAnimationListener.onAnimationFrameChanged(this, FRAMEINDEX_INVALID, 0);
			}
			if (!mAnimationRunning) {
				return;
			}
		}
		if (duration <= 0) {
			mAnimationRunning = false;
			return;
		}
		mAnimationProgress += (long) (pSecondsElapsed * 1E9);
		while (mAnimationProgress >= duration) {
			mAnimationProgress -= duration;
			if (loopCount != -1) {
				mRemainingLoopCount--;
				if (mRemainingLoopCount < 0) {
					break;
				}
			}
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, loopCount);
			}
		}
		if (loopCount != -1 && mRemainingLoopCount < 0) {
			mAnimationRunning = false;
			setCurrentTileIndex(first + mAnimationData.getFrameCount() - 1);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFinished(this);
			}
			return;
		}
		final int newFrameIndex = mAnimationData.calculateCurrentFrameIndex(mAnimationProgress);
		if (newFrameIndex != mCurrentFrameIndex) {
			final int oldFrameIndex = mCurrentFrameIndex;
			mCurrentFrameIndex = newFrameIndex;
			setCurrentTileIndex(first + newFrameIndex);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, newFrameIndex);
			}
		}
	}

	public static interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
