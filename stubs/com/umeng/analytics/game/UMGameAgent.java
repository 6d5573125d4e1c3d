/*
 * Stand-in for the analytics SDK (the real SDK and its service can't be had): it records what it
 * is told about the activity's life and sends nothing.
 */
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
	private static boolean sDebugMode;
	private static String sLastEvent = "";

	public static void setDebugMode(boolean pDebugMode) {
		// Stored but never read here, so unlike the SDK, this flag turns on no logging.
		sDebugMode = pDebugMode;
	}

	public static void init(Context pContext) {
		sLastEvent = "init";
	}

	public static void onResume(Context pContext) {
		sLastEvent = "resume";
	}

	public static void onPause(Context pContext) {
		sLastEvent = "pause";
	}

	public static void onKillProcess(Context pContext) {
		sLastEvent = "killProcess";
	}

	/** The last thing analytics was told: init, resume, pause or killProcess. */
	public static String getLastEvent() {
		return sLastEvent;
	}
}
