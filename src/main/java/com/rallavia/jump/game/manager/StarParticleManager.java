/*
 * Keeps one star particle system at a time inside a parent group, rebuilding it on each show with
 * spawn rates chosen by count and tracking whether it is showing. cancel detaches it, setCenter
 * and setCenterX move its point emitter, and setParticlesSpawnEnabled pauses or resumes spawning
 * while copying that state into isShowing.
 */
package com.rallavia.jump.game.manager;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.particle.SpriteParticleSystem;
import com.rallavia.jump.vo.Vo_Particle;

public class StarParticleManager {

	private ParticleLoader mParticleLoader;
	private SpriteParticleSystem mSpriteParticleSystem;
	
	private boolean isShowing = false;
	private EntityGroup mParent;
	
	
	private Vo_Particle voParticle;

	public StarParticleManager(EntityGroup pParent) {
		mParent = pParent;
		mParticleLoader = new ParticleLoader();
	}
	
	public boolean isShowing() {
		return isShowing;
	}

	public SpriteParticleSystem show(float pCenterX, float pCenterY,int count, String pTextureRegionName) {
		isShowing = true;
		// Removes the system left by the previous show before building a new one, so repeated show
		// calls leave only one attached.
		mParent.detachChild(mSpriteParticleSystem);
		
		float pRateMinimum = 10f;
		float pRateMaximum = 20f;
		int pParticlesMaximum = 10;
		// count 2 doubles the cap to 20 and raises the rate to 15 to 30 per second; any other
		// count keeps the count-1 values of 10 to 20 per second and a cap of 10.
		if (count == 1) {
			 pRateMinimum = 10f;
			 pRateMaximum = 20f;
			 pParticlesMaximum = 10;
		}else if (count == 2) {
			 pRateMinimum = 15f;
			 pRateMaximum = 30f;
			 pParticlesMaximum = 20;
		}
		voParticle = mParticleLoader.loadStarParticleSystem(pCenterX, pCenterY, pTextureRegionName,pRateMinimum ,pRateMaximum,pParticlesMaximum, mParent.getVertexBufferObjectManager());
		mSpriteParticleSystem = voParticle.getSpriteParticleSystem();
		mParent.attachChild(mSpriteParticleSystem);
		
		return mSpriteParticleSystem;
	}
	
	public void cancel() {
		isShowing = false;
		// Only detaches; the system and voParticle references are kept, so setCenter still moves
		// the detached emitter.
		mParent.detachChild(mSpriteParticleSystem);
	}
	
	public void setCenter(float pCenterX, float pCenterY) {
		// Before the first show there is no system, so the call does nothing.
		if (mSpriteParticleSystem != null) {
			voParticle.getPointParticleEmitter().setCenter(pCenterX, pCenterY);
		}
	}
	
	public void setCenterX(float pCenterX) {
		voParticle.getPointParticleEmitter().setCenterX(pCenterX);
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		if (mSpriteParticleSystem != null) {
			if (pParticlesSpawnEnabled) {
				isShowing = true;
			}else {
				isShowing = false;
			}
			mSpriteParticleSystem.setParticlesSpawnEnabled(pParticlesSpawnEnabled);
		}
	}
}
