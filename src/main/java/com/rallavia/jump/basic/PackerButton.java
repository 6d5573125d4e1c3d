/*
 * Provides ButtonSprite constructors that take a texture region name, with or without a click
 * listener and with or without a position.
 */
package com.rallavia.jump.basic;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * 按纹理名创建的按钮
 */
public class PackerButton extends ButtonSprite{
	
	public PackerButton(float pX, float pY,	String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager,OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager,pOnClickListener);
	}
	public PackerButton(float pX, float pY,	String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	/**
	 * The forms without a position place the button at 0,0, so the caller has to move it after
	 * creating it.
	 */
	public PackerButton(String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0f, 0f, pTextureRegionName, pVertexBufferObjectManager);
	}
	public PackerButton(String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager,OnClickListener pOnClickListener) {
		super(0f, 0f, pTextureRegionName, pVertexBufferObjectManager,pOnClickListener);
	}

}
