/*
 * Abstract base for enemy sprites: it forwards position, texture region and buffer manager to
 * PackerSprite and leaves IEnemy's abstract methods to subclasses.
 */
package com.rallavia.jump.game.entity.common;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.IEnemy;

public abstract class Enemy extends PackerSprite implements IEnemy {

	public Enemy(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
}
