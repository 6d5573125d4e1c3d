/*
 * Modal overlay layer on the parent group's scene: it covers itself with a half-transparent black
 * rectangle and consumes every touch it receives. show attaches it to the stored parent when it
 * has no parent and otherwise just makes it visible. dismiss hides it but keeps it attached, and
 * cancel detaches it, so the next show attaches it again. The mShowing flag guards all three, so a
 * repeated call does nothing.
 */
package com.rallavia.jump.basic.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.kk.entity.layer.MatchLayer;
import com.kk.entity.primitive.Rectangle;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.color.Color;

public class DialogGroup extends MatchLayer{

	//构架数据
	private EntityGroup mParent;//父类实体
	//VERTEXBUFFEROBJECT传递
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	
	private boolean mShowing;

	//初始化数据
	{
		this.mShowing = false;
		this.mVertexBufferObjectManager = this.getVertexBufferObjectManager();
	}

	public DialogGroup(EntityGroup pParent) {
		super(pParent.getScene());
		this.mParent = pParent;
		this.setIgnoreTouch(false);
		// The backdrop takes the layer's width and height as they are when this constructor runs.
		Rectangle rec = new Rectangle(0, 0, getWidth(), getHeight(), getVertexBufferObjectManager());
		rec.setColor(Color.BLACK);
		rec.setAlpha(0.5f);
		this.attachChild(rec);
	}

	/**设置后拦截所有TOUCH事件*/
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		return true;
	}
	
	/** * 显示对话框；未附加时附加到父层。*/
	public void show() {
		if(!mShowing) {
			mShowing = true;
			if(this.hasParent()) {
				this.setVisible(true);
			} else {
				// Reached on first show and after cancel has detached the dialog.
				this.mParent.attachChild(this);
			}
		}
	}
	
	/** * 隐藏对话框。*/
	public void dismiss() {
		if(mShowing) {
			this.setVisible(false);
			mShowing = false;
		}
	}
	
	/** * 从父层移除对话框，mShowing为false*/
	public void cancel() {
		if(mShowing) {
			this.mParent.detachChild(this);
			mShowing = false;
		}
	}
	
	public EntityGroup getDialogParent() {
		return mParent;
	}

	/**
	 * Takes effect at the next show or cancel; cancel detaches from whichever parent is stored at
	 * that moment.
	 */
	public void setDialogParent(Layer pDialogParent) {
		this.mParent = pDialogParent;
	}
	
	public boolean isShowing() {
		return mShowing;
	}
}
