/*
 * Stand-in for the engine's camera-sized layer (the real engine can't be had).
 */
package com.kk.entity.layer;

import com.kk.entity.scene.Scene;

public class MatchLayer extends Layer {
	public MatchLayer(Scene pScene) {
		super(pScene);
	}
}
