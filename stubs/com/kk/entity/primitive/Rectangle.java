/*
 * Stand-in for the engine's rectangle (the real engine can't be had): a plain entity with a colour.
 */
package com.kk.entity.primitive;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.color.Color;

public class Rectangle extends Entity {
	private Color mColor = new Color(1, 1, 1, 1);

	/**
	 * Ignores the vertex buffer manager, which a drawing rectangle builds vertices with.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Sets the colour; its alpha does not change the rectangle's own alpha. */
	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
		setAlpha(pAlpha);
	}
}
