/*
 * Stand-in for the engine's camera (the real engine can't be had): a size, and the surface it maps
 * to. Only the draw pass, which doesn't run, would read it.
 */
package com.kk.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private final float mSurfaceWidth;
	private final float mSurfaceHeight;

	public Camera(float pWidth, float pHeight, float pSurfaceWidth, float pSurfaceHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mSurfaceWidth = pSurfaceWidth;
		mSurfaceHeight = pSurfaceHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getSurfaceWidth() {
		return mSurfaceWidth;
	}

	public float getSurfaceHeight() {
		return mSurfaceHeight;
	}
}
