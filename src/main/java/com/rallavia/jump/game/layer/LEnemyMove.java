/*
 * Empty layer that only passes its scene to PackerLayer.
 */
package com.rallavia.jump.game.layer;

import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerLayer;

public class LEnemyMove extends PackerLayer {

	public LEnemyMove(Scene pScene) {
		super(pScene);
	}

}
