/*
 * Writes warning-level log lines under one fixed tag.
 */
package com.rallavia.jump.util;

import android.util.Log;

public class KLWDebug {
	private static final String TAG = "KLWDebug";

	public static void w(String pMessage) {
		Log.w(TAG, pMessage);
	}
}
