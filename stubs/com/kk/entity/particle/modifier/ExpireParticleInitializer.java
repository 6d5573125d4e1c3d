/*
 * Stand-in for the engine's ExpireParticleInitializer (the real engine can't be had): keeps the
 * range a particle's lifetime would be drawn from.
 */
package com.kk.entity.particle.modifier;

import com.kk.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}
}
