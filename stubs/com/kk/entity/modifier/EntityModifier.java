/*
 * Stand-in for the engine's timed modifier (the real engine can't be had): sets its start values
 * on the first frame, then changes its entity linearly until its duration has passed.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public abstract class EntityModifier extends BaseEntityModifier {
	private float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
	}

	/** Applies the change at pPercentage (0 to 1) of the duration. */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	@Override
	protected void onStarted(IEntity pItem) {
		onSetValues(pItem, 0);
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		boolean done = mSecondsElapsed >= mDuration;
		onSetValues(pItem, done ? 1 : mSecondsElapsed / mDuration);
		if (done) {
			finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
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
