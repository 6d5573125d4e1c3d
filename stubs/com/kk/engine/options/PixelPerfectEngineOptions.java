/*
 * Stand-in for the engine's start-up options (the real engine can't be had): camera class, desired
 * width, scaling mode and orientation.
 */
package com.kk.engine.options;

import android.app.Activity;

import com.kk.engine.camera.Camera;

public class PixelPerfectEngineOptions {
	private final Class<? extends Camera> mCameraClass;
	private float mDesiredSize;
	private PixelPerfectMode mPixelPerfectMode = PixelPerfectMode.CHANGE_HEIGHT;
	private ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

	public PixelPerfectEngineOptions(Activity pActivity, Class<? extends Camera> pCameraClass) {
		mCameraClass = pCameraClass;
	}

	public Class<? extends Camera> getCameraClass() {
		return mCameraClass;
	}

	public float getDesiredSize() {
		return mDesiredSize;
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
		mPixelPerfectMode = pPixelPerfectMode;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
		mScreenOrientation = pScreenOrientation;
	}
}
