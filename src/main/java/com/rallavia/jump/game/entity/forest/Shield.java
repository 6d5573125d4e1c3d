/*
 * A small shield sprite placed at LEFT_X or RIGHT_X depending on the side. Unlike the obstacles,
 * it is neither mirrored nor animated.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.basic.PackerSprite;

public class Shield extends PackerSprite {
	
	public static float LEFT_X = 47;
	public static float RIGHT_X = 377;

	public Shield(float pY, boolean isLeft,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// X starts at 0 because the side is chosen after the super call; setX below moves it.
		super(0, pY, "Shield_small", pVertexBufferObjectManager);
		float pX;
		if (isLeft) {
			pX = LEFT_X;
		} else {
			pX = RIGHT_X;
		}
		setX(pX);
	}

}
