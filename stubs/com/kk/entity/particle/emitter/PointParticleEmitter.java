/*
 * Stand-in for the engine's point emitter (the real engine can't be had).
 */
package com.kk.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {
	public PointParticleEmitter(float pCenterX, float pCenterY) {
		super(pCenterX, pCenterY);
	}
}
