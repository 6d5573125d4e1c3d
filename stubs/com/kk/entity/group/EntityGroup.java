/*
 * Stand-in for the engine's entity group (the real engine can't be had): an entity that belongs to
 * a scene from its construction and can wrap its size around its children.
 */
package com.kk.entity.group;

import com.kk.engine.camera.Camera;
import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.scene.Scene;
import com.kk.opengl.util.GLState;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;

public class EntityGroup extends Entity {
	private Scene mScene;

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
	}

	public EntityGroup(float pX, float pY, Scene pScene) {
		this(pX, pY, 0, 0, pScene);
	}

	public EntityGroup(Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}

	/** Only for Scene, which is its own scene. */
	protected void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public GameActivity getActivity() {
		return mScene.getActivity();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mScene.getActivity().getVertexBufferObjectManager();
	}

	/** Width and height reach the farthest child's right and bottom edges. */
	public void setWrapSize() {
		float width = 0;
		float height = 0;
		for (IEntity child : getChildren()) {
			Entity entity = (Entity) child;
			width = Math.max(width, entity.getRightX());
			height = Math.max(height, entity.getBottomY());
		}
		setWidth(width);
		setHeight(height);
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);
	}
}
