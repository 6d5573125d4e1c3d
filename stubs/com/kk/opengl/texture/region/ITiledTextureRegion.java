/*
 * Stand-in for the engine's tiled texture region type (the real engine can't be had).
 */
package com.kk.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
