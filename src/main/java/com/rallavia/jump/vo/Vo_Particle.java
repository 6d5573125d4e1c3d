/*
 * Holder that pairs a sprite particle system with the point emitter that positions it, so callers
 * can move the emitter and reach the system through one object.
 */
package com.rallavia.jump.vo;

import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.PointParticleEmitter;

/**
 * A particle system with the emitter that places it.
 */
public class Vo_Particle {
	/**
	 * Both fields stay null until their setters run; nothing here checks that the emitter belongs
	 * to this system.
	 */
	private SpriteParticleSystem mSpriteParticleSystem;
	private PointParticleEmitter mPointParticleEmitter;

	public SpriteParticleSystem getSpriteParticleSystem() {
		return mSpriteParticleSystem;
	}

	public void setSpriteParticleSystem(SpriteParticleSystem pSpriteParticleSystem) {
		mSpriteParticleSystem = pSpriteParticleSystem;
	}

	public PointParticleEmitter getPointParticleEmitter() {
		return mPointParticleEmitter;
	}

	public void setPointParticleEmitter(PointParticleEmitter pPointParticleEmitter) {
		mPointParticleEmitter = pPointParticleEmitter;
	}
}
