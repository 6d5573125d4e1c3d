/*
 * Persists player progress in a private SharedPreferences file, with one key per value. Every
 * getter reads the file afresh. Every setter writes synchronously with commit, so a stored value
 * is seen by the next read and by a freshly started activity. Defaults apply when a key was never
 * written: guide not done, boy not bought, girl selected, and best score and prop counts at zero.
 */
package com.rallavia.jump.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored progress: guide done, boy bought, girl selected, best score and the shield
 * and rush counts.
 */
public class DataUtil {
	/**
	 * This is the file name; changing it would leave all saved progress behind in the old file.
	 */
	private static final String PREFS = "jump_data";
	private static final String HAS_NOVICE = "has_novice";
	private static final String BUY_BOY = "buy_boy";
	private static final String SELECT_GIRL = "select_girl";
	private static final String BEST_SCORE = "best_score";
	private static final String PROP_SHIELD_NUM = "prop_shield_num";
	private static final String PROP_RUSH_NUM = "prop_rush_num";

	private static SharedPreferences prefs(Context pContext) {
		return pContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean isHasNovice(Context pContext) {
		return prefs(pContext).getBoolean(HAS_NOVICE, false);
	}

	public static void setHasNovice(Context pContext, boolean pHasNovice) {
		// commit finishes the write before returning, so the next read, even from a new activity,
		// sees the flag.
		prefs(pContext).edit().putBoolean(HAS_NOVICE, pHasNovice).commit();
	}

	public static boolean isBuyBoy(Context pContext) {
		return prefs(pContext).getBoolean(BUY_BOY, false);
	}

	public static void setBuyBoy(Context pContext, boolean pBuyBoy) {
		prefs(pContext).edit().putBoolean(BUY_BOY, pBuyBoy).commit();
	}

	public static boolean isSelectGirl(Context pContext) {
		// Defaults to true, so a new player starts with the girl chosen.
		return prefs(pContext).getBoolean(SELECT_GIRL, true);
	}

	public static void setSelectGirl(Context pContext, boolean pSelectGirl) {
		prefs(pContext).edit().putBoolean(SELECT_GIRL, pSelectGirl).commit();
	}

	public static int getBestScore(Context pContext) {
		// Zero until a score is stored. The setter overwrites without comparing, so keeping only
		// the best is up to the caller.
		return prefs(pContext).getInt(BEST_SCORE, 0);
	}

	public static void setBestScore(Context pContext, int pBestScore) {
		prefs(pContext).edit().putInt(BEST_SCORE, pBestScore).commit();
	}

	public static int getPropShieldNum(Context pContext) {
		return prefs(pContext).getInt(PROP_SHIELD_NUM, 0);
	}

	/**
	 * Stores whatever count is passed, negatives included; no bounds are checked here.
	 */
	public static void setPropShieldNum(Context pContext, int pNum) {
		prefs(pContext).edit().putInt(PROP_SHIELD_NUM, pNum).commit();
	}

	public static int getPropRushNum(Context pContext) {
		return prefs(pContext).getInt(PROP_RUSH_NUM, 0);
	}

	public static void setPropRushNum(Context pContext, int pNum) {
		prefs(pContext).edit().putInt(PROP_RUSH_NUM, pNum).commit();
	}
}
