/*
 * Stand-in for the engine's touch event (the real engine can't be had): one touch in camera units.
 */
package com.kk.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;
	private final int mPointerID;
	private final long mTime;

	public TouchEvent(int pAction, float pX, float pY, int pPointerID, long pTime) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
		mTime = pTime;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	/** The event's time on the uptime clock, in milliseconds. */
	public long getTime() {
		return mTime;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}
}
