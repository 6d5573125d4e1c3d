/*
 * Stand-in for the engine's particle emitter (the real engine can't be had): the point particles
 * would start from.
 */
package com.kk.entity.particle.emitter;

public abstract class BaseParticleEmitter {
	private float mCenterX;
	private float mCenterY;

	protected BaseParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void setCenterX(float pCenterX) {
		mCenterX = pCenterX;
	}
}
