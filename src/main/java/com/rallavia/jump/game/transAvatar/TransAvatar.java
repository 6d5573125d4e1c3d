/*
 * Base for temporary transformation visuals inside a parent group. show attaches the avatar on
 * first use or makes a hidden one visible again, dismiss hides it but leaves it attached, and quit
 * detaches it. mShowing guards each call, so repeating any of them does nothing.
 */
package com.rallavia.jump.game.transAvatar;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.util.IConstant;

public abstract class TransAvatar extends PackerGroup implements IConstant {
	private boolean mShowing = false;
	private EntityGroup mParent;
	

	public TransAvatar(float pX, float pY, EntityGroup pParent,Scene activityScene) {
		// The group starts with zero size, and each subclass calls setWrapSize after attaching its
		// sprites.
		super(pX, pY, 0, 0, activityScene);
		mParent = pParent;
	}
	
	public void show() {
		if (!mShowing) {
			mShowing = true;
			if (this.hasParent()) {
				this.setVisible(true);
			}else {
				mParent.attachChild(this);
			}
		}
	}
	
	public void quit() {
		if (mShowing) {
			mParent.detachChild(this);
			mShowing = false;
		}
	}
	
	public void dismiss() {
		if (mShowing) {
			this.setVisible(false);
			mShowing = false;
		}
	}
	
	@Override
	public EntityGroup getParent() {
		// Returns the stored group, which may differ from the real scene-graph parent after
		// dismiss or quit.
		return mParent;
	}

	public void setParent(EntityGroup pParent) {
		this.mParent = pParent;
	}

	public boolean isShowing() {
		return mShowing;
	}

	public abstract PackerSprite getCollisionSprite();
}
