/*
 * Base for the tutorial text boxes: a group that tracks whether it is showing and attaches itself
 * to its stored parent on the first show. Later shows only unhide it; dismiss hides it in place
 * and exit detaches it.
 */
package com.rallavia.jump.novice;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.rallavia.jump.basic.PackerGroup;

public class TextGroup extends PackerGroup {
	/**
	 * 是否显示
	 */
	private boolean mShowing = false;
	/**
	 * 父节点
	 */
	private EntityGroup mParent;

	public TextGroup(float pX, float pY, EntityGroup pParent) {
		super(pX, pY, 0, 0, pParent.getScene());

		mParent = pParent;
	}

	public void show() {
		if (!mShowing) {
			mShowing = true;

			// Already attached by an earlier show, so making it visible is enough.
			if (hasParent()) {
				setVisible(true);
			} else {
				mParent.attachChild(this);
			}
		}
	}

	public void dismiss() {
		if (mShowing) {
			setVisible(false);
			mShowing = false;
		}
	}

	public void exit() {
		// Does nothing if it's not showing
		if (mShowing) {
			// Removes it from its parent.
			mParent.detachChild(this);

			mShowing = false;
		}
	}

	@Override
	public EntityGroup getParent() {
		return mParent;
	}

	public void setParent(Layer pParent) {
		mParent = pParent;
	}

	public boolean isShowing() {
		return mShowing;
	}
}
