/*
 * Stand-in for the engine's timed modifier (the real engine can't be had): sets its start values
 * on the first frame, then changes its entity linearly until its duration has passed. The listener
 * hears the first and the last frame.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private final IEntityModifierListener mListener;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	/** Applies the change at pPercentage (0 to 1) of the duration. */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetValues(pItem, 0);
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		boolean done = mSecondsElapsed >= mDuration;
		onSetValues(pItem, done ? 1 : mSecondsElapsed / mDuration);
		if (done) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	protected void setDuration(float pDuration) {
		mDuration = pDuration;
	}

	protected static float lerp(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
