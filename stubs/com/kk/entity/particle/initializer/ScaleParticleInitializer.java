/*
 * Stand-in for the engine's ScaleParticleInitializer (the real engine can't be had): keeps the
 * scale a new particle would get.
 */
package com.kk.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mScale;

	public ScaleParticleInitializer(float pScale) {
		mScale = pScale;
	}
}
