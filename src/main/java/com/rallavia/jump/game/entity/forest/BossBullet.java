/*
 * Projectile sprite that BossDinosaur creates for each attack. It takes its position and texture
 * from the caller and adds only a fixed score of 50.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Enemy;

public class BossBullet extends Enemy {

	public BossBullet(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	@Override
	public int getScore() {
		return 50;
	}

}
