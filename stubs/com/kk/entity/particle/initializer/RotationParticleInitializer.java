/*
 * Stand-in for the engine's RotationParticleInitializer (the real engine can't be had): keeps the
 * range a new particle's rotation would be drawn from.
 */
package com.kk.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
		mMinRotation = pMinRotation;
		mMaxRotation = pMaxRotation;
	}
}
