package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Obstacle;

public class ChomperObstacle extends Obstacle {

	public static float LEFT_X = 47;
	public static float RIGHT_X = 362;

	public ChomperObstacle(float pY, boolean isLeft,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// X starts at 0 here and is set below, once the side is known.
		super(0, pY, "forest_enemy_srh", pVertexBufferObjectManager);
		float pX;
		// The left side sits at LEFT_X unmirrored; the right side mirrors the sprite and sits at
		// RIGHT_X.
		if (isLeft) {
			pX = LEFT_X;
		} else {
			setFlippedHorizontal(true);
			pX = RIGHT_X;
		}
		setX(pX);
		animate(200);
	}

	@Override
	public int getScore() {
		return 100;
	}

}
