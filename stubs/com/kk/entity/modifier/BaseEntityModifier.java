/*
 * Stand-in for the engine's modifier base (the real engine can't be had): the listener hears the
 * first frame and the frame on which the modifier finishes.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	private boolean mFinished;

	protected BaseEntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	/** Runs before the listener hears the start. */
	protected void onStarted(IEntity pItem) {
	}

	/** Advances by up to pSecondsElapsed, calls finish when done, and returns the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onStarted(pItem);
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		return onManagedUpdate(pSecondsElapsed, pItem);
	}

	protected void finish(IEntity pItem) {
		mFinished = true;
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
