/*
 * Stand-in for the engine's modifier interface (the real engine can't be had): a change applied to
 * an item over time.
 */
package com.kk.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier new, so it runs again from its start. */
	void reset();

	float getDuration();
}
