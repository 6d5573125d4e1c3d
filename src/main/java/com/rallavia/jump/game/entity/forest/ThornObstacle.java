/*
 * A fixed Obstacle drawn with the obstacle texture. It is placed at LEFT_X or RIGHT_X by side and
 * is worth 100 points.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Obstacle;

public class ThornObstacle extends Obstacle {

	public static float LEFT_X = 49;
	public static float RIGHT_X = 360;

	public ThornObstacle(float pY, boolean isLeft,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Built at x 0 because super must come first; the x for the chosen side is applied with
		// setX below.
		super(0, pY, "obstacle", pVertexBufferObjectManager);
		float pX;
		// The right side mirrors the sprite at RIGHT_X; no animation is started.
		if (isLeft) {
			pX = LEFT_X;
		} else {
			pX = RIGHT_X;
			setFlippedHorizontal(true);
		}
		setX(pX);
	}
	@Override
	public int getScore() {
		return 100;
	}
	
}
