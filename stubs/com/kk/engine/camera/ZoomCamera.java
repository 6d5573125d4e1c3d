/*
 * Stand-in for the engine's zoom camera (the real engine can't be had): a plain camera.
 */
package com.kk.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pWidth, float pHeight, float pSurfaceWidth, float pSurfaceHeight) {
		super(pWidth, pHeight, pSurfaceWidth, pSurfaceHeight);
	}
}
