/*
 * A sprite drawn from a named texture region, placed either at the origin or at a given position;
 * GBorder builds its two side walls from it.
 */
package com.rallavia.jump.game.entity;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.basic.PackerSprite;

public class EBorder extends PackerSprite{

	public EBorder(String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pTextureRegionName, pVertexBufferObjectManager);
	
	}
	
	public EBorder(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	
	}
	

	

	
}
