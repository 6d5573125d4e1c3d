/*
 * Stand-in for the engine's font (the real engine can't be had): a typeface, size and colour that
 * measure text. No glyph texture is made.
 */
package com.kk.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mColor;

	public Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mColor = pColor;
	}

	public float getLineHeight() {
		return mPaint.getTextSize() * 1.25f;
	}

	/** The width of the widest line. */
	public float measureWidth(String pText) {
		float width = 0;
		for (String line : pText.split("\n", -1)) {
			width = Math.max(width, mPaint.measureText(line));
		}
		return width;
	}
}
