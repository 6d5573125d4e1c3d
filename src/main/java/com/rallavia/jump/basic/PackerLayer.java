/*
 * Match layer base that, like PackerGroup, caches the vertex buffer manager in an instance
 * initializer for subclasses, and resets the rotation and scale centers after the base wrap-size
 * step.
 */
package com.rallavia.jump.basic;

import com.kk.entity.layer.MatchLayer;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.util.IConstant;

public class PackerLayer extends MatchLayer implements IConstant{
	
	//VERTEXBUFFEROBJECT传递
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	
	//初始化数据
	{
		this.mVertexBufferObjectManager = this.getVertexBufferObjectManager();
	}

	public PackerLayer(Scene pScene) {
		super(pScene);
	}
	
	/**
	 * 重写setWrapSize方法
	 */
	public void setWrapSize(){
		super.setWrapSize();
		
		this.resetRotationCenter();
		this.resetScaleCenter();
	}
}
