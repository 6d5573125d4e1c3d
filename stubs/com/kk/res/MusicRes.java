/*
 * Stand-in for the engine's music player (the real engine can't be had; there is no sound device
 * here): it keeps which tracks were loaded, which play and at what volume, and plays nothing.
 */
package com.kk.res;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MusicRes {
	private static final Set<String> LOADED = Collections.synchronizedSet(new LinkedHashSet<String>());
	private static final Set<String> PLAYING = Collections.synchronizedSet(new LinkedHashSet<String>());
	private static float sVolume = 1;

	/** The file is not opened: only its key is kept. */
	public static void loadMusicFromAssets(String pKey) {
		LOADED.add(pKey);
	}

	public static void playMusic(String pKey, boolean pLooping) {
		if (LOADED.contains(pKey)) {
			PLAYING.add(pKey);
		}
	}

	public static void pauseMusic(String pKey) {
		PLAYING.remove(pKey);
	}

	/** Turns the music on at the given volume, 0 to 1. */
	public static void onMusic(float pMasterVolume) {
		sVolume = pMasterVolume;
	}

	/** Turns the music off: silent until onMusic. */
	public static void offMusic() {
		sVolume = 0;
	}

	public static boolean isPlaying(String pKey) {
		return PLAYING.contains(pKey);
	}

	public static float getVolume() {
		return sVolume;
	}
}
