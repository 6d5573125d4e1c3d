/*
 * Stand-in for the engine's AccelerationParticleInitializer (the real engine can't be had): keeps the x and y ranges a new
 * particle's value would be drawn from.
 */
package com.kk.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float[] mRanges;

	public AccelerationParticleInitializer(float pMinX, float pMaxX, float pMinY, float pMaxY) {
		mRanges = new float[] { pMinX, pMaxX, pMinY, pMaxY };
	}
}
