/*
 * Stand-in for the engine's screen orientations (the real engine can't be had).
 */
package com.kk.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
