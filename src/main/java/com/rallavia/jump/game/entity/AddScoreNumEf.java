/*
 * Base for floating score pop-ups: the first show attaches the pop-up to the parent group given at
 * construction, and later shows only make it visible again. mShowing makes repeated calls
 * harmless; dismiss only hides the pop-up, while exit detaches it so the next show attaches it
 * again.
 */
package com.rallavia.jump.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.basic.PackerGroup;

public abstract class AddScoreNumEf extends PackerGroup {

	private boolean mShowing=false;
	
	/**
	 * Field initialisers run after the superclass constructor, so subclasses can build sprites
	 * with this in their own constructors.
	 */
	protected VertexBufferObjectManager mVertexBufferObjectManager=getVertexBufferObjectManager();
	
	
	private EntityGroup mParent;
	
	public AddScoreNumEf(EntityGroup pParent) {
		super(pParent.getScene());
		
		mParent=pParent;
		
	}
	
	
	public void show(){
		if (!mShowing) {
			mShowing=true;
			if (hasParent()) {
				setVisible(true);
			}else {
				mParent.attachChild(this);
			}
		}
	}
	
	public void dismiss(){
		if (mShowing) {
			setVisible(false);
			mShowing=false;
		}
	}
	public void exit(){
		if (mShowing) {
			mParent.detachChild(this);
			mShowing=false;
		}
	}
	public boolean isShowing(){
		return mShowing;
	}

	@Override
	public EntityGroup getParent() {
		return mParent;
	}	
	
	
}
