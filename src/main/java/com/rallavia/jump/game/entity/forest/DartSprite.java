/*
 * The dart that WildMan throws, as an Enemy. It carries tag 202, which tells it apart from
 * Hedgehog's 203 in this package, and scores 50.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.util.IConstant;

public class DartSprite extends Enemy implements IConstant{

	public DartSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		setTag(202);
	}

	@Override
	public int getScore() {
		return 50;
	}
}
