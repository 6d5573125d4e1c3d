/*
 * Stand-in for the engine's particle modifier type (the real engine can't be had).
 */
package com.kk.entity.particle.modifier;

public interface IParticleModifier<T> {
}
