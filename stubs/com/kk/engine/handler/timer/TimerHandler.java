/*
 * Stand-in for the engine's timer (the real engine can't be had): calls back each time its seconds
 * have passed, once or repeatedly.
 */
package com.kk.engine.handler.timer;

import com.kk.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTimerCallbackTriggered) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		while (mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			if (!mAutoReset) {
				mTimerCallbackTriggered = true;
			}
			mCallback.onTimePassed(this);
			if (!mAutoReset) {
				return;
			}
		}
	}

	@Override
	public void reset() {
		mSecondsPassed = 0;
		mTimerCallbackTriggered = false;
	}
}
