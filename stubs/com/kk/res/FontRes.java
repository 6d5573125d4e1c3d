/*
 * Stand-in for the engine's font store (the real engine can't be had): fonts kept under keys.
 */
package com.kk.res;

import android.graphics.Typeface;

import com.kk.opengl.font.Font;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FontRes {
	private static final Map<String, Font> FONTS = new ConcurrentHashMap<String, Font>();

	/** The texture size is what the engine would bake the glyphs into; nothing is baked here. */
	public static void loadFont(int pTextureWidth, int pTextureHeight, Typeface pTypeface, int pSize, boolean pAntiAlias,
			int pColor, String pKey) {
		FONTS.put(pKey, new Font(pTypeface, pSize, pAntiAlias, pColor));
	}

	public static Font getFont(String pKey) {
		Font font = FONTS.get(pKey);
		if (font == null) {
			throw new IllegalArgumentException("No loaded font under " + pKey);
		}
		return font;
	}
}
