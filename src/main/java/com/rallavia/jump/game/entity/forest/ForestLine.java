/*
 * A Line fixed at x 40 with the forest_line texture. It shows whichever tile
 * RandomUtil.getRandom(0, 1) picks and is worth no score.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.entity.common.Line;
import com.rallavia.jump.util.RandomUtil;

public class ForestLine extends Line {
	public ForestLine(float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(40, pY, "forest_line", pVertexBufferObjectManager);
		setCurrentTileIndex(RandomUtil.getRandom(0, 1));
	}

	@Override
	public int getScore() {
		return 0;
	}
}
