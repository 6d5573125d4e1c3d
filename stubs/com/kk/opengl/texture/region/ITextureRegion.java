/*
 * Stand-in for the engine's texture region type (the real engine can't be had).
 */
package com.kk.opengl.texture.region;

public interface ITextureRegion {
	/** The size of one tile. */
	float getWidth();

	float getHeight();
}
