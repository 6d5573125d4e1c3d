/*
 * Stand-in for the engine's layer (the real engine can't be had): a group as large as the camera.
 */
package com.kk.entity.layer;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;

public class Layer extends EntityGroup {
	public Layer(Scene pScene) {
		super(0, 0, pScene.getCameraWidth(), pScene.getCameraHeight(), pScene);
	}
}
