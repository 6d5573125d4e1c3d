/*
 * Stand-in for the engine's colour (the real engine can't be had): red, green, blue and alpha from
 * 0 to 1.
 */
package com.kk.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

}
