/*
 * Button sprite that shows presses by scaling: entering the pressed state shrinks it to a factor
 * that can be set, and going back to normal restores full size.
 */
package com.rallavia.jump.basic;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ScaleButtonSprite extends AnimatedButtonSprite{
	
	/**
	 * Scale used while pressed; for example, 0.9 draws the button at 90% of its size while held.
	 */
	private float mScale = 0.9f;

	public ScaleButtonSprite(final float pX, final float pY, final String pTextureRegionName,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(final float pX, final float pY, final String pTextureRegionName,
			final VertexBufferObjectManager pVertexBufferObjectManager, final ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * 设置按下时的缩放倍数
	 * @param pScale
	 */
	public void setScaleNum(final float pScale) {
		 mScale = pScale;
	}
	
	/**
	 * 重写改变状态方法
	 */
	protected void changeState(final ButtonSprite.State pState) {
		// Acts only on a real state change, so repeated events with the same state don't reapply a
		// scale. States other than NORMAL and PRESSED are stored but leave the scale as it was.
		if(pState != this.getState()) {
			this.setState(pState);
			if(pState == ButtonSprite.State.NORMAL) {
				this.setScale(1f);
			} else if(pState == ButtonSprite.State.PRESSED) {
				this.setScale(mScale);
			}
		}
	}

}
