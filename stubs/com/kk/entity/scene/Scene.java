/*
 * Stand-in for the engine's scene (the real engine can't be had): the root group of one screen,
 * camera-sized, started and finished through the activity's scene stack.
 */
package com.kk.entity.scene;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.entity.group.EntityGroup;
import com.kk.input.touch.TouchEvent;
import com.kk.ui.activity.GameActivity;

public class Scene extends EntityGroup {
	private final GameActivity mActivity;

	public Scene() {
		super(0, 0, GameActivity.getCurrent().getCameraWidth(), GameActivity.getCurrent().getCameraHeight(), null);
		mActivity = GameActivity.getCurrent();
		setScene(this);
	}

	@Override
	public GameActivity getActivity() {
		return mActivity;
	}

	public float getCameraWidth() {
		return mActivity.getCameraWidth();
	}

	public float getCameraHeight() {
		return mActivity.getCameraHeight();
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public void onSceneDestroy() {
	}

	/** False hands the key on to the activity's default handling. */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	public Scene startScene(Class<? extends Scene> pSceneClass) {
		return mActivity.startScene(pSceneClass);
	}

	public void finish() {
		mActivity.finishScene(this);
	}

	/** A touch from the activity, offered to the scene's entities, topmost first. */
	public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
		return dispatchTouchEvent(pTouchEvent);
	}
}
