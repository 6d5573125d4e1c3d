/*
 * Random helpers that share one java.util.Random.
 */
package com.rallavia.jump.util;

import java.util.Random;

public class RandomUtil {
	private static final Random RANDOM = new Random();

	/** A whole number from pMin to pMax, both included. */
	public static int getRandom(int pMin, int pMax) {
		// nextInt needs a positive bound, so pMax must be at least pMin; with 3 and 5 the bound is
		// 3 and the result is 3, 4 or 5.
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** True pPercent times in 100. */
	public static boolean getPercent(int pPercent) {
		// nextInt(100) gives 0 to 99, so 0 is never true and 100 or more is always true.
		return RANDOM.nextInt(100) < pPercent;
	}
}
