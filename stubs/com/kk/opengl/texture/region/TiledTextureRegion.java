/*
 * Stand-in for the engine's texture region (the real engine can't be had): a named image from an
 * atlas, cut into a grid of equal tiles. No texture is loaded.
 */
package com.kk.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final String mName;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(String pName, float pTileWidth, float pTileHeight, int pTileCount) {
		mName = pName;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	public String getName() {
		return mName;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
