/*
 * Stand-in for the engine's sprite particle system (the real engine can't be had): a plain entity
 * that keeps its emitter, rates, region, initializers and modifiers. It spawns nothing.
 */
package com.kk.entity.particle;

import com.kk.entity.Entity;
import com.kk.entity.particle.emitter.BaseParticleEmitter;
import com.kk.entity.particle.initializer.IParticleInitializer;
import com.kk.entity.particle.modifier.IParticleModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class SpriteParticleSystem extends Entity {
	private final BaseParticleEmitter mEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final List<IParticleInitializer<AnimatedSprite>> mInitializers = new ArrayList<IParticleInitializer<AnimatedSprite>>();
	private final List<IParticleModifier<AnimatedSprite>> mModifiers = new ArrayList<IParticleModifier<AnimatedSprite>>();
	private boolean mParticlesSpawnEnabled = true;

	/**
	 * The vertex buffer manager is ignored in this stub; a drawing particle system renders its
	 * particles through it.
	 */
	public SpriteParticleSystem(BaseParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0);
		mEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<AnimatedSprite> pInitializer) {
		mInitializers.add(pInitializer);
	}

	public void addParticleModifier(IParticleModifier<AnimatedSprite> pModifier) {
		mModifiers.add(pModifier);
	}

	/**
	 * The flag is only stored here; a working particle system stops spawning new particles while
	 * it is false.
	 */
	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
