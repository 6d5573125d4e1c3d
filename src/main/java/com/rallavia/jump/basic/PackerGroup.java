/*
 * Entity group base that reads the vertex buffer manager once, in an instance initializer, and
 * keeps it in a protected field for subclasses. Its three constructors all lead to the full
 * position-and-size one. After the base wrap-size step, it resets the rotation and scale centers.
 */
package com.rallavia.jump.basic;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.util.IConstant;

public class PackerGroup extends EntityGroup implements IConstant{
	
	//VERTEXBUFFEROBJECT传递
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	
	//初始化数据
	{
		// Instance initializers run after the EntityGroup constructor returns, so the manager is
		// read from a group the base class has already built.
		this.mVertexBufferObjectManager = this.getVertexBufferObjectManager();
	}

	public PackerGroup(final float pX, final float pY, final float pWidth, final float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}

	public PackerGroup(final float pWidth, final float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public PackerGroup(Scene pScene) {
		// Places the group at the origin and sizes it to the scene's camera width and height.
		this(0, 0, pScene.getCameraWidth(), pScene.getCameraHeight() ,pScene);
	}
	
	/**
	 * 重写EntityGroup的setWrapSize方法
	 */
	public void setWrapSize(){
		super.setWrapSize();
		
		// These resets run after super.setWrapSize, so they see whatever size that step just set.
		this.resetRotationCenter();
		this.resetScaleCenter();
	}
}
