/*
 * Stand-in for the engine's ScaleParticleModifier (the real engine can't be had): keeps the time
 * span and scales a particle would pass through.
 */
package com.kk.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	private final float[] mValues;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		mValues = new float[] { pFromTime, pToTime, pFromScale, pToScale };
	}
}
