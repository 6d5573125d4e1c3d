/*
 * Stand-in for the engine's text (the real engine can't be had): a string in a font, sized by
 * measuring each of its lines.
 */
package com.kk.entity.text;

import com.kk.entity.Entity;
import com.kk.opengl.font.Font;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, String pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/** pCharactersMaximum is the capacity the engine would reserve; any length is kept here. */
	public Text(float pX, float pY, Font pFont, String pText, int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
		setWidth(mFont.measureWidth(pText));
		setHeight(mFont.getLineHeight() * pText.split("\n", -1).length);
	}
}
