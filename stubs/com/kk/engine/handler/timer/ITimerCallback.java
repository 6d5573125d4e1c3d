/*
 * Stand-in for the engine's timer callback (the real engine can't be had).
 */
package com.kk.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
