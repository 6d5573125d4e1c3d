/*
 * Stand-in for the engine's LoopEntityModifier (the real engine can't be had): repeats its
 * modifier the given number of times, or for ever without one.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private final IEntityModifierListener mListener;
	private int mLoop;
	private boolean mStarted;
	private boolean mFinished;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		this(pModifier, pLoopCount, null);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float remaining = pSecondsElapsed;
		while (!mFinished) {
			remaining -= mModifier.onUpdate(remaining, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
				mFinished = true;
				if (mListener != null) {
					mListener.onModifierFinished(this, pItem);
				}
				break;
			}
			mModifier.reset();
			if (remaining <= 0 || mModifier.getDuration() <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mStarted = false;
		mFinished = false;
		mModifier.reset();
	}

	@Override
	public float getDuration() {
		return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
	}
}
