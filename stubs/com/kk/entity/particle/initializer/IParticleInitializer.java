/*
 * Stand-in for the engine's particle initializer type (the real engine can't be had).
 */
package com.kk.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
