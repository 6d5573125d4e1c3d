/*
 * Stand-in for the engine's click detector (the real engine can't be had): a touch down followed
 * by an up within a short time is a click.
 */
package com.kk.input.touch.detector;

import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;

public class ClickDetector {
	private static final long CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mListener;
	private long mDownTime = -1;

	public ClickDetector(IClickDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			mDownTime = pTouchEvent.getTime();
			return true;
		}
		if (pTouchEvent.isActionUp() && mDownTime >= 0) {
			boolean click = pTouchEvent.getTime() - mDownTime <= CLICK_MAXIMUM_MILLISECONDS;
			mDownTime = -1;
			if (click) {
				mListener.onClick(this, pTouchEvent.getPointerID(), pTouchEvent.getX(), pTouchEvent.getY());
			}
			return click;
		}
		return false;
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
