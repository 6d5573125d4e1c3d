/*
 * Empty layer for static obstacles; LBackGround creates and attaches one.
 */
package com.rallavia.jump.game.layer;

import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerLayer;

public class LEnemyStatic extends PackerLayer {

	public LEnemyStatic(Scene pScene) {
		super(pScene);
	}

}
