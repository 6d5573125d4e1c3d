/*
 * Keeps the music and sound switches in their own preferences file and in public static fields.
 * init copies the stored values into the fields at start. Each setter updates the field first and
 * then commits, so the field and the file agree after every change.
 */
package com.rallavia.jump.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored music and sound switches, on by default. The static fields mirror the stored values
 * for AudRes, which reads them on every play.
 */
public class OptionsAudioData {
	private static final String PREFS = "jump_audio";
	private static final String MUSIC_ON = "music_on";
	private static final String SOUND_ON = "sound_on";

	/**
	 * True until init runs, so anything played before init treats music and sound as on.
	 */
	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;

	private static SharedPreferences prefs(Context pContext) {
		return pContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Reads both stored switches into the static fields. */
	public static void init(Context pContext) {
		// Each field is loaded from its own key, falling back to on when the key was never
		// written.
		isMusicOn = isMusicOn(pContext);
		isSoundOn = isSoundOn(pContext);
	}

	public static boolean isMusicOn(Context pContext) {
		return prefs(pContext).getBoolean(MUSIC_ON, true);
	}

	public static void setMusicOn(Context pContext, boolean pOn) {
		// The field is set before the write, so a sound played right after the toggle already
		// follows it.
		isMusicOn = pOn;
		prefs(pContext).edit().putBoolean(MUSIC_ON, pOn).commit();
	}

	public static boolean isSoundOn(Context pContext) {
		return prefs(pContext).getBoolean(SOUND_ON, true);
	}

	public static void setSoundOn(Context pContext, boolean pOn) {
		isSoundOn = pOn;
		prefs(pContext).edit().putBoolean(SOUND_ON, pOn).commit();
	}
}
