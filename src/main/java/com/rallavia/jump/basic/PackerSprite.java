/*
 * Thin AnimatedSprite subclass whose three constructors pass a texture region name and a vertex
 * buffer manager straight to the base. The two-argument form places the sprite at the origin, and
 * the six-argument form also gives an explicit width and height.
 */
package com.rallavia.jump.basic;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class PackerSprite extends AnimatedSprite{
	
	public PackerSprite(final float pX, final float pY,
			final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	public PackerSprite(final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0f, 0f, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	public PackerSprite(final float pX, final float pY,
			final float pWidth, final float pHeight,
			final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegionName, pVertexBufferObjectManager);
	}
}
