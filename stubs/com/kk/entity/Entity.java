/*
 * Stand-in for the 2D engine's base entity (the real engine can't be had). It keeps the scene
 * graph, runs update handlers, modifiers and children once a frame, converts coordinates and routes
 * touches. It draws nothing.
 */
package com.kk.entity;

import com.kk.engine.camera.Camera;
import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.util.GLState;
import com.kk.util.adt.list.SmartList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScale = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRotation;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mIgnoreTouch = true;
	private boolean mDisposed;
	private int mTag;
	private int mZIndex;
	private Object mUserData;

	/** The parent this entity is really attached to; getParent() may be overridden by the game. */
	private Entity mEngineParent;
	private final SmartList<IEntity> mChildren = new SmartList<IEntity>();
	private final List<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		resetScaleCenter();
		resetRotationCenter();
	}

	// ---- position and size ----

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPositionY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(IEntity pOther) {
		setPosition(pOther.getX(), pOther.getY());
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public float getWidthHalf() {
		return mWidth * 0.5f;
	}

	public float getHeightHalf() {
		return mHeight * 0.5f;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public float getBottomY() {
		return mY + mHeight;
	}

	public float getCentreX() {
		return mX + mWidth * 0.5f;
	}

	public float getCentreY() {
		return mY + mHeight * 0.5f;
	}

	public void setCentrePosition(float pCentreX, float pCentreY) {
		setPosition(pCentreX - mWidth * 0.5f, pCentreY - mHeight * 0.5f);
	}

	public void setCentrePositionX(float pCentreX) {
		mX = pCentreX - mWidth * 0.5f;
	}

	public void setCentrePositionY(float pCentreY) {
		mY = pCentreY - mHeight * 0.5f;
	}

	public void setBottomPositionY(float pBottomY) {
		mY = pBottomY - mHeight;
	}

	public void setRightPositionX(float pRightX) {
		mX = pRightX - mWidth;
	}

	// ---- appearance ----

	public float getScale() {
		return mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void resetScaleCenter() {
		mScaleCenterX = mWidth * 0.5f;
		mScaleCenterY = mHeight * 0.5f;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void resetRotationCenter() {
		mRotationCenterX = mWidth * 0.5f;
		mRotationCenterY = mHeight * 0.5f;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	public void dispose() {
		mDisposed = true;
	}

	// ---- tree ----

	public IEntity getParent() {
		return mEngineParent;
	}

	public boolean hasParent() {
		return mEngineParent != null;
	}

	public SmartList<IEntity> getChildren() {
		return mChildren;
	}

	public void attachChild(IEntity pChild) {
		Entity child = (Entity) pChild;
		if (child.mEngineParent != null) {
			child.mEngineParent.detachChild(child);
		}
		mChildren.add(child);
		child.mEngineParent = this;
		child.onAttached();
	}

	public boolean detachChild(IEntity pChild) {
		if (pChild == null || !mChildren.remove(pChild)) {
			return false;
		}
		Entity child = (Entity) pChild;
		child.mEngineParent = null;
		child.onDetached();
		return true;
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			detachChild(child);
		}
	}

	public boolean detachSelf() {
		return mEngineParent != null && mEngineParent.detachChild(this);
	}

	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(((Entity) a).mZIndex, ((Entity) b).mZIndex));
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	// ---- modifiers and update handlers ----

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	/** One frame: update handlers, then modifiers, then children; skipped while updates are ignored. */
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mModifiers.isEmpty()) {
			for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
				if (mModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished()) {
						mModifiers.remove(modifier);
					}
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				if (((Entity) child).mEngineParent == this) {
					((Entity) child).onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	/** Nothing is drawn: the engine's draw pass is not run. */
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
	}

	// ---- coordinates ----

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = pX;
		float y = pY;
		for (Entity e = this; e != null; e = e.mEngineParent) {
			x = e.mX + e.mScaleCenterX + (x - e.mScaleCenterX) * e.mScale;
			y = e.mY + e.mScaleCenterY + (y - e.mScaleCenterY) * e.mScale;
		}
		return new float[] { x, y };
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		List<Entity> chain = new ArrayList<Entity>();
		for (Entity e = this; e != null; e = e.mEngineParent) {
			chain.add(e);
		}
		float x = pX;
		float y = pY;
		for (int i = chain.size() - 1; i >= 0; i--) {
			Entity e = chain.get(i);
			x = e.mScaleCenterX + (x - e.mX - e.mScaleCenterX) / e.mScale;
			y = e.mScaleCenterY + (y - e.mY - e.mScaleCenterY) / e.mScale;
		}
		return new float[] { x, y };
	}

	/** The scene-space bounding box: left, top, right, bottom. */
	private float[] sceneBounds() {
		float[] a = convertLocalToSceneCoordinates(0, 0);
		float[] b = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	public boolean contains(float pSceneX, float pSceneY) {
		float[] r = sceneBounds();
		return pSceneX >= r[0] && pSceneX <= r[2] && pSceneY >= r[1] && pSceneY <= r[3];
	}

	public boolean collidesWith(IEntity pOther) {
		float[] a = sceneBounds();
		float[] b = ((Entity) pOther).sceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	// ---- touch ----

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Offers a touch to the topmost entity first: children before their parent, later children
	 * before earlier ones. Invisible entities and their children are skipped.
	 */
	protected boolean dispatchTouchEvent(TouchEvent pTouchEvent) {
		if (!mVisible) {
			return false;
		}
		List<IEntity> children = new ArrayList<IEntity>(mChildren);
		for (int i = children.size() - 1; i >= 0; i--) {
			Entity child = (Entity) children.get(i);
			if (child.mEngineParent == this && child.dispatchTouchEvent(pTouchEvent)) {
				return true;
			}
		}
		if (!mIgnoreTouch && contains(pTouchEvent.getX(), pTouchEvent.getY())) {
			float[] local = convertSceneToLocalCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
			return onAreaTouched(pTouchEvent, local[0], local[1]);
		}
		return false;
	}
}
