package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Obstacle;

public class SnakeObstacle extends Obstacle {

	public static float LEFT_X = 38;
	public static float RIGHT_X = 405;

	public SnakeObstacle(float pY, boolean isLeft,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, pY, "forest_enemy_snake", pVertexBufferObjectManager);
		float pX;
		// Mirrored on the left side, unlike Chomper and Thorn, which mirror on the right side.
		if (isLeft) {
			pX = LEFT_X;
			setFlippedHorizontal(true);
		} else {
			pX = RIGHT_X;
		}
		setX(pX);
		animate(100);
	}

	@Override
	public int getScore() {
		return 100;
	}
	
}
