/*
 * Stand-in for the engine's animation data (the real engine can't be had): frame times and the
 * loop count of one animation.
 */
package com.kk.entity.sprite;

import java.util.Arrays;

public class AnimationData implements IAnimationData {
	private long[] mFrameEnds = new long[0];
	private int mFirstFrameIndex;
	private int mLoopCount;

	public AnimationData() {
	}

	/** Frames from pFirstFrameIndex on, each shown for its duration in milliseconds. */
	public void set(long[] pFrameDurations, int pFirstFrameIndex, int pLoopCount) {
		mFrameEnds = new long[pFrameDurations.length];
		long end = 0;
		for (int i = 0; i < pFrameDurations.length; i++) {
			end += pFrameDurations[i] * 1000000L;
			mFrameEnds[i] = end;
		}
		mFirstFrameIndex = pFirstFrameIndex;
		mLoopCount = pLoopCount;
	}

	public static long[] fillFrameDurations(long pFrameDuration, int pFrameCount) {
		long[] durations = new long[pFrameCount];
		Arrays.fill(durations, pFrameDuration);
		return durations;
	}

	@Override
	public int getLoopCount() {
		return mLoopCount;
	}

	@Override
	public int[] getFrames() {
		return null;
	}

	@Override
	public long getAnimationDuration() {
		return mFrameEnds.length == 0 ? 0 : mFrameEnds[mFrameEnds.length - 1];
	}

	@Override
	public int getFirstFrameIndex() {
		return mFirstFrameIndex;
	}

	/** The number of frames. */
	public int getFrameCount() {
		return mFrameEnds.length;
	}

	@Override
	public int calculateCurrentFrameIndex(long pAnimationProgress) {
		for (int i = 0; i < mFrameEnds.length; i++) {
			if (pAnimationProgress < mFrameEnds[i]) {
				return i;
			}
		}
		return mFrameEnds.length - 1;
	}
}
