/*
 * Stand-in for the engine's tiled sprite (the real engine can't be had): an entity the size of one
 * tile of its region, showing one tile at a time. Nothing is drawn.
 */
package com.kk.entity.sprite;

import com.kk.entity.Entity;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.res.RegionRes;

public class TiledSprite extends Entity {
	private final ITiledTextureRegion mRegion;
	private final String mRegionName;
	private int mCurrentTileIndex;
	private boolean mFlippedHorizontal;

	public TiledSprite(float pX, float pY, float pWidth, float pHeight, String pRegionName) {
		super(pX, pY, pWidth, pHeight);
		mRegion = RegionRes.getRegion(pRegionName);
		mRegionName = pRegionName;
	}

	public TiledSprite(float pX, float pY, String pRegionName) {
		this(pX, pY, RegionRes.getRegion(pRegionName), pRegionName);
	}

	protected TiledSprite(float pX, float pY, ITiledTextureRegion pRegion, String pRegionName) {
		super(pX, pY, pRegion.getWidth(), pRegion.getHeight());
		mRegion = pRegion;
		mRegionName = pRegionName;
	}

	/** The name of the region this sprite shows. */
	public String getRegionName() {
		return mRegionName;
	}

	public int getTileCount() {
		return mRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mRegion.getTileCount()) {
			throw new IndexOutOfBoundsException("Region " + mRegionName + " has no tile " + pTileIndex);
		}
		mCurrentTileIndex = pTileIndex;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}
}
