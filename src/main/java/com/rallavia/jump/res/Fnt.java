/*
 * Defines the keys for three content and number pairs of pay-text fonts plus one novice-guide
 * font. loadFonts creates each font through FontRes with the default normal typeface, passing its
 * key last.
 */
package com.rallavia.jump.res;

import android.graphics.Color;
import android.graphics.Typeface;

import com.kk.res.FontRes;

public class Fnt {
	public static final String PAY_TEXT_CONTENT1 = "pay_text_content1";
	public static final String PAY_TEXT_NUMBER1 = "pay_text_number1";
	public static final String PAY_TEXT_CONTENT2 = "pay_text_content2";
	public static final String PAY_TEXT_NUMBER2 = "pay_text_number2";
	public static final String PAY_TEXT_CONTENT3 = "pay_text_content3";
	public static final String PAY_TEXT_NUMBER3 = "pay_text_number3";
	
	public static final String NOVICE_FONT = "novice_font";
	
	
	/**
	 * Load the pay text and novice fonts.<br>
	 */
	public static void loadFonts() {
		// Content fonts get a 512 by 512 texture and number fonts only 128 by 128; all pay fonts
		// are size 18.
		FontRes.loadFont(512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#652800"), PAY_TEXT_CONTENT1);
		FontRes.loadFont(128, 128,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#da0f14"), PAY_TEXT_NUMBER1);
		FontRes.loadFont(512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#964e00"), PAY_TEXT_CONTENT2);
		FontRes.loadFont(128, 128,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#de2d31"), PAY_TEXT_NUMBER2);
		FontRes.loadFont(512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#bc6526"), PAY_TEXT_CONTENT3);
		// The third pair uses the same colour for content and number.
		FontRes.loadFont(128, 128,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				18, true, Color.parseColor("#bc6526"), PAY_TEXT_NUMBER3);
		
		// The novice font is size 20 on a 512 by 512 texture and uses the first content colour.
		FontRes.loadFont(512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				20, true, Color.parseColor("#652800"), NOVICE_FONT);
	}
}
