/*
 * Stand-in for the engine's sound effects (the real engine can't be had; there is no sound device
 * here): it keeps which sounds were loaded, how often each was played and the volume, and plays
 * nothing.
 */
package com.kk.res;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoundRes {
	private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<String>());
	private static final Map<String, Integer> PLAYED = new ConcurrentHashMap<String, Integer>();
	private static float sVolume = 1;

	/** The file is not opened: only its key is kept. */
	public static void loadSoundFromAssets(String pKey) {
		LOADED.add(pKey);
	}

	public static void playSound(String pKey) {
		if (LOADED.contains(pKey)) {
			PLAYED.merge(pKey, 1, Integer::sum);
		}
	}

	public static void onSound(float pMasterVolume) {
		sVolume = pMasterVolume;
	}

	public static void offSound() {
		sVolume = 0;
	}

	/** How many times the sound has been played since the process started. */
	public static int getPlayedCount(String pKey) {
		return PLAYED.getOrDefault(pKey, 0);
	}
}
