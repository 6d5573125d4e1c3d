/*
 * Stand-in for the engine's game activity (the real engine can't be had). It fixes the camera from
 * the game's options, shows a plain view that takes touches (nothing is drawn), keeps the scene
 * stack, and while resumed runs a frame every 1/60 s on the main looper.
 */
package com.kk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.kk.content.SceneBundle;
import com.kk.engine.camera.Camera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.ScreenOrientation;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GameActivity extends Activity {
	private static final float FRAME_SECONDS = 1f / 60f;

	private static GameActivity sCurrent;

	private Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<Scene> mScenes = new ArrayList<Scene>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mFrameStart;
	private long mFrameCount;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			mFrameCount++;
			for (Scene scene : new ArrayList<Scene>(mScenes)) {
				if (mScenes.contains(scene)) {
					scene.onUpdate(FRAME_SECONDS);
				}
			}
			if (mRunning) {
				mHandler.postAtTime(this, mFrameStart + Math.round((mFrameCount + 1) * 1000.0 / 60.0));
			}
		}
	};

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	/** The activity the engine runs in: scenes and resources are created for it. */
	public static GameActivity getCurrent() {
		return sCurrent;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		sCurrent = this;
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		if (options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float width = options.getDesiredSize();
		// CHANGE_HEIGHT: the width is fixed and the height follows the screen's aspect.
		float height = width * metrics.heightPixels / metrics.widthPixels;
		try {
			mCamera = options.getCameraClass().getConstructor(float.class, float.class, float.class, float.class)
					.newInstance(width, height, metrics.widthPixels, metrics.heightPixels);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		setContentView(new TouchView(this));
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				onLoadResources();
				onLoadComplete();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Scene top = getTopScene();
		if (top != null) {
			top.onSceneResume();
		}
		mRunning = true;
		mFrameStart = SystemClock.uptimeMillis();
		mFrameCount = 0;
		mHandler.removeCallbacks(mFrame);
		mHandler.postAtTime(mFrame, mFrameStart + Math.round(1000.0 / 60.0));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
		Scene top = getTopScene();
		if (top != null) {
			top.onScenePause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRunning = false;
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && top.onKeyDown(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	public float getCameraWidth() {
		return mCamera.getWidth();
	}

	public float getCameraHeight() {
		return mCamera.getHeight();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Creates the scene, lets it build itself, pauses the old top and resumes the new one. */
	public Scene startScene(Class<? extends Scene> pSceneClass) {
		Scene scene;
		try {
			scene = pSceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		scene.onSceneCreate(new SceneBundle());
		Scene oldTop = getTopScene();
		if (oldTop != null) {
			oldTop.onScenePause();
		}
		mScenes.add(scene);
		scene.onSceneResume();
		return scene;
	}

	/** Takes a scene off the stack wherever it is; the new top resumes if the top changed. */
	public void finishScene(Scene pScene) {
		boolean wasTop = pScene == getTopScene();
		if (!mScenes.remove(pScene)) {
			return;
		}
		if (wasTop) {
			pScene.onScenePause();
		}
		pScene.onSceneDestroy();
		Scene top = getTopScene();
		if (wasTop && top != null) {
			top.onSceneResume();
		}
	}

	public Scene getTopScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	/** The scene stack, bottom first. */
	public List<Scene> getSceneStack() {
		return Collections.unmodifiableList(new ArrayList<Scene>(mScenes));
	}

	/** The content view: draws nothing, turns each touch into camera units for the top scene. */
	private class TouchView extends View {
		TouchView(Context pContext) {
			super(pContext);
		}

		@Override
		public boolean onTouchEvent(MotionEvent pEvent) {
			Scene top = getTopScene();
			if (top == null) {
				return true;
			}
			int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
			float factor = mCamera.getWidth() / width;
			top.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * factor,
					pEvent.getY() * factor, pEvent.getPointerId(pEvent.getActionIndex()), pEvent.getEventTime()));
			return true;
		}
	}
}
