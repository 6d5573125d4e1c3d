package com.rallavia.jump.novice;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.kk.entity.layer.MatchLayer;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A layer that consumes every touch while attached. The first show() attaches it to the parent.
 * Later shows only restore visibility, because dismiss() keeps it attached.
 */
public abstract class NoviceTip extends MatchLayer {
	private boolean mShowing = false;
	private EntityGroup mParent;

	protected VertexBufferObjectManager mVertexBufferObjectManager;

	/**
	 * Constructor.
	 * 
	 * @param pParent
	 *            父节点
	 */
	public NoviceTip(EntityGroup pParent) {
		super(pParent.getScene());

		mParent = pParent;

		// Touch must be enabled, or onAreaTouched would never swallow events meant for the layers
		// below.
		setIgnoreTouch(false);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// 消费所有触摸事件
		return true;
	}

	public void show() {
		// Does nothing if it's already showing
		if (!mShowing) {
			mShowing = true;

			if (hasParent()) {
				setVisible(true);
			} else {
				mParent.attachChild(this);
			}
		}
	}

	/** Hides this view without detaching it. */
	public void dismiss() {
		if (mShowing) {
			setVisible(false);
			mShowing = false;
		}
	}

	/**
	 * Closes this view and removes it from its parent.
	 */
	public void exit() {
		// Does nothing if it's not showing
		if (mShowing) {
			// Exits this Tip, and removes it from its parent.
			mParent.detachChild(this);

			mShowing = false;
		}
	}

	@Override
	public EntityGroup getParent() {
		// Returns the stored group even after exit() has detached this layer.
		return mParent;
	}

	public void setParent(Layer pParent) {
		mParent = pParent;
	}

	public boolean isShowing() {
		return mShowing;
	}

}
