/*
 * Abstract Enemy subtype for line enemies; it adds nothing beyond passing its constructor
 * arguments on to Enemy.
 */
package com.rallavia.jump.game.entity.common;

import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * 线类
 */
public abstract class Line extends Enemy {

	public Line(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

}
