/*
 * Stand-in for the engine's circle outline emitter (the real engine can't be had).
 */
package com.kk.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	/**
	 * The radius is only stored; this stub yields no positions on the circle's outline.
	 */
	public CircleOutlineParticleEmitter(float pCenterX, float pCenterY, float pRadius) {
		super(pCenterX, pCenterY);
		mRadius = pRadius;
	}

}
