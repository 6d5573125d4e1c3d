/*
 * Stand-in for the engine's button (the real engine can't be had): a touch down inside presses it,
 * a touch up inside while pressed clicks it. Each state change goes through changeState, which
 * by default shows tile 0 normal, 1 pressed, 2 disabled where the region has that many.
 */
package com.kk.entity.sprite;

import com.kk.input.touch.TouchEvent;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.texture.region.TiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

public class ButtonSprite extends TiledSprite {
	private State mState = State.NORMAL;
	private OnClickListener mOnClickListener;

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion, pVertexBufferObjectManager, null);
	}

	/** Separate state regions act as the button's tiles 0, 1 and 2. */
	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		this(pX, pY, statesRegion(pNormalTextureRegion, pDisabledTextureRegion != null ? 3 : pPressedTextureRegion != null ? 2 : 1),
				pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, null, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, null, pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, null, null, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, pNormalTextureRegion, null, null, pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, regionName(pTiledTextureRegion));
		mOnClickListener = pOnClickListener;
		setIgnoreTouch(false);
	}

	public ButtonSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager, pOnClickListener);
	}

	private static ITiledTextureRegion statesRegion(ITextureRegion pNormal, int pStates) {
		return new TiledTextureRegion(regionName(pNormal), pNormal.getWidth(), pNormal.getHeight(), pStates);
	}

	private static String regionName(ITextureRegion pRegion) {
		return pRegion instanceof TiledTextureRegion ? ((TiledTextureRegion) pRegion).getName() : null;
	}

	public State getState() {
		return mState;
	}

	protected void setState(State pState) {
		mState = pState;
	}

	protected void changeState(State pState) {
		mState = pState;
		if (pState.ordinal() < getTileCount()) {
			setCurrentTileIndex(pState.ordinal());
		}
	}

	public boolean isEnabled() {
		return mState != State.DISABLED;
	}

	public void setEnabled(boolean pEnabled) {
		if (pEnabled && mState == State.DISABLED) {
			changeState(State.NORMAL);
		} else if (!pEnabled) {
			changeState(State.DISABLED);
		}
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	/** A disabled button lets touches through to what lies below. */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!isEnabled()) {
			return false;
		}
		if (pSceneTouchEvent.isActionDown()) {
			changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
			changeState(State.NORMAL);
			if (mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public enum State {
		NORMAL, PRESSED, DISABLED
	}

	public interface OnClickListener {
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
