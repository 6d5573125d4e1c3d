/*
 * Stand-in for the engine's GL state (the real engine can't be had): the draw pass never runs, so
 * this only tracks the calls.
 */
package com.kk.opengl.util;

public class GLState {
	private boolean mScissorTest;
	private int mProjectionDepth;

	public void pushProjectionGLMatrix() {
		mProjectionDepth++;
	}

	public void popProjectionGLMatrix() {
		mProjectionDepth--;
	}

	/** Turns the scissor test on and tells whether it was on already. */
	public boolean enableScissorTest() {
		boolean wasEnabled = mScissorTest;
		mScissorTest = true;
		return wasEnabled;
	}

	public void disableScissorTest() {
		mScissorTest = false;
	}
}
