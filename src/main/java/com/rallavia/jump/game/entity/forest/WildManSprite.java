/*
 * The dart thrower drawn by WildMan, as an Enemy worth 100 points; unlike DartSprite and Hedgehog
 * it sets no tag.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Enemy;

public class WildManSprite extends Enemy {
	public WildManSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	@Override
	public int getScore() {
		return 100;
	}
}
