/*
 * The walking enemy that HedgehogOnLine moves, as an Enemy. It carries tag 203, which sets it
 * apart from DartSprite's 202, and scores 50.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.util.IConstant;

public class Hedgehog extends Enemy implements IConstant{

	public Hedgehog(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		setTag(203);
	}

	@Override
	public int getScore() {
		return 50;
	}

}
