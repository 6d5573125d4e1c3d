/*
 * Stand-in for the engine's scaling modes (the real engine can't be had).
 */
package com.kk.engine.options;

public enum PixelPerfectMode {
	/** The camera keeps the desired width; its height follows the screen's aspect. */
	CHANGE_HEIGHT
}
