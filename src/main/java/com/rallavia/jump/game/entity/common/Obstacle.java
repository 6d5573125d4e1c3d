/*
 * Abstract Enemy subtype for obstacle monsters. It forwards its constructor arguments and gives
 * setLevel an empty default that subclasses can override.
 */
package com.rallavia.jump.game.entity.common;

import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * 障碍怪物
 */
public abstract class Obstacle extends Enemy {

	public Obstacle(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	public void setLevel(){
		
	}
}
