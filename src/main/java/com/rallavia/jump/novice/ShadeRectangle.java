/*
 * Black rectangle at alpha 0.5 that consumes each touch on it and, when a touch is released, calls
 * the click callback if one has been set.
 */
package com.rallavia.jump.novice;

import com.kk.entity.primitive.Rectangle;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ShadeRectangle extends Rectangle {
	private NoviceShade.OnNoviceButtonClickCallback onNoviceButtonClickCallback;

	public void setOnNoviceButtonClickCallback(
			NoviceShade.OnNoviceButtonClickCallback onNoviceButtonClickCallback) {
		this.onNoviceButtonClickCallback = onNoviceButtonClickCallback;
	}

	/**
	 * Zero-sized; the caller must size it before it covers anything.
	 */
	public ShadeRectangle(final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, 0, 0, pVertexBufferObjectManager);
	}

	public ShadeRectangle(float pX, float pY, float pWidth, float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);

		// 黑色遮罩
		setIgnoreTouch(false);
		setColor(0, 0, 0, 0.5f);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the release fires the callback, so one tap calls it once instead of also firing on
		// down and move.
		if (pSceneTouchEvent.isActionUp()) {
			if (onNoviceButtonClickCallback != null) {
				onNoviceButtonClickCallback.onNoviceButtonClick();
			}
		}

		// Returns true even with no callback set, so the touch is consumed here.
		return true;
	}
}
