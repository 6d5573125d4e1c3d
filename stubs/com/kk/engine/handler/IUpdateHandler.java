/*
 * Stand-in for the engine's update handler interface (the real engine can't be had): called once a
 * frame by the entity it is registered on.
 */
package com.kk.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
