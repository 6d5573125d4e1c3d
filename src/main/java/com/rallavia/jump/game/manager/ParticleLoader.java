/*
 * Builds preconfigured sprite particle systems from a named texture region: a short burst
 * spreading out from a ring, and a trickling star effect from a single point. Each method creates
 * an emitter and passes it to a SpriteParticleSystem with spawn rates and a particle cap. It then
 * adds random initializers for scale, velocity, acceleration, rotation and lifetime, and stores
 * the emitter as the system's user data. Neither method attaches the system to a scene, so the
 * caller must do that.
 */
package com.rallavia.jump.game.manager;

import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.kk.entity.particle.emitter.PointParticleEmitter;
import com.kk.entity.particle.initializer.AccelerationParticleInitializer;
import com.kk.entity.particle.initializer.RotationParticleInitializer;
import com.kk.entity.particle.initializer.ScaleParticleInitializer;
import com.kk.entity.particle.initializer.VelocityParticleInitializer;
import com.kk.entity.particle.modifier.ExpireParticleInitializer;
import com.kk.entity.particle.modifier.ScaleParticleModifier;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;
import com.rallavia.jump.vo.Vo_Particle;

public class ParticleLoader {

	public SpriteParticleSystem loadExplodeParticleSystem(final float pCenterX, final float pCenterY,
			String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Particles spawn on the outline of a circle of radius 20 centred on the given point.
		CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(pCenterX, pCenterY, 20);
		// Spawns 100 to 150 particles per second but allows at most 20 alive at once, so the cap
		// fills in a fraction of a second and new particles only replace expired ones.
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 100, 150, 20, // particlesMaximum
				RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);

		particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(0.5f));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-360, 360, -360, 360));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<>(-300,300,-300,300));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<>(0f, 360.0f));
		// Each particle lives a random 0.4 to 0.5 seconds.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(0.4f,0.5f));
		// During the first 0.4 seconds of its life each particle grows from scale 0.5 to 1.4,
		// taking over from the fixed 0.5 set by the scale initializer.
		particleSystem.addParticleModifier(new ScaleParticleModifier<>(0, 0.4f, 0.5f,1.4f));

		// Makes the emitter reachable through getUserData, so code holding only the system can
		// still move its spawn point.
		particleSystem.setUserData(particleEmitter);
		return particleSystem;
	}

	/**
	 * Unlike the burst, the rates and cap come from the caller, and the result is a Vo_Particle
	 * that bundles the point emitter with its system, letting callers move the emitter directly.
	 */
	public Vo_Particle loadStarParticleSystem(final float pCenterX, final float pCenterY, String pTextureRegionName,
			final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		Vo_Particle voParticle = new Vo_Particle();
		PointParticleEmitter particleEmitter = new PointParticleEmitter(pCenterX, pCenterY);
		voParticle.setPointParticleEmitter(particleEmitter);
		
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,
				RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
		
		voParticle.setSpriteParticleSystem(particleSystem);

		particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(0.5f));
		// Horizontal speed is random in -20..20 while vertical speed is fixed at 100, so stars
		// travel along one vertical direction with only a slight sideways spread.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-20, 20, 100, 100));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<>(-100,100,100,300));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<>(0f, 360.0f));
		// No scale modifier is added, so stars keep scale 0.5 for their whole 0.3 to 0.7 second
		// life.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(0.3f,0.7f));

		particleSystem.setUserData(particleEmitter);
		return voParticle;
	}
}
