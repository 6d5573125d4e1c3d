/*
 * Stand-in for the engine's animation data type (the real engine can't be had).
 */
package com.kk.entity.sprite;

public interface IAnimationData {
	/** -1 loops for ever; n plays n + 1 times. */
	int getLoopCount();

	/** The tile of each frame, or null when the frames are the tiles from the first frame index on. */
	int[] getFrames();

	/** One pass through all frames, in nanoseconds. */
	long getAnimationDuration();

	int getFirstFrameIndex();

	/** The frame showing after the given nanoseconds of the current pass. */
	int calculateCurrentFrameIndex(long pAnimationProgress);
}
