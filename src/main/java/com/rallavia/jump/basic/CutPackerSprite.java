/*
 * Draws a packed sprite but keeps only the vertical band between two x positions; the sprite's
 * full height stays visible. It clips the same way as ClipEntityGroup: it builds a pixel scissor
 * box, sets it around the normal draw, and then restores the previous box and scissor state.
 */
package com.rallavia.jump.basic;

import android.opengl.GLES20;

import com.kk.engine.camera.Camera;
import com.kk.opengl.util.GLState;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * 按长度裁剪指定精灵<p>
 * 横向指定起点和末点  缩放不作用于裁剪宽度<br>
 */
public class CutPackerSprite extends PackerSprite {

	/**
	 * Field initialisers run after the superclass constructor, so these start at the placed
	 * sprite's left and right edges, and the whole sprite shows until setCutPostion is called.
	 */
	private float cutLeftX = getX();  //剪切区域坐标
	private float cutRightX = getRightX();
	
	/**
	 * 显示完全裁剪精灵
	 * 
	 * @param pX
	 * @param pY
	 * @param pTextureRegionName
	 * @param pVertexBufferObjectManager
	 */
	public CutPackerSprite(float pX, float pY,
			String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	/**
	 * 设置剪切位置
	 * @param cutLeftX 裁剪开始点
	 * @param cutRightX 裁剪结束点
	 */
	public void setCutPostion(float cutLeftX,float cutRightX){
		// Both values are scene x positions, not offsets within the sprite. The draw scales them
		// straight to pixels without converting coordinates, so the cut does not follow the sprite
		// if it moves.
		this.cutLeftX = cutLeftX;
		this.cutRightX = cutRightX;
	}
	
	
	@Override
	protected void onManagedDraw(GLState pGLState,Camera pCamera) {
		final float cameraFactorX    = pCamera.getSurfaceWidth() / pCamera.getWidth();//摄像机实际尺寸
		 final float cameraFactorY    = pCamera.getSurfaceHeight() / pCamera.getHeight();
		 // Only the vertical edges go through local-to-scene conversion; the horizontal edges are
		 // the stored cut values times the pixel factor.
		 final float screenLeft    = cutLeftX * cameraFactorX;
		 final float screenTop     = convertLocalToSceneCoordinates(cutLeftX, 0)[1] * cameraFactorY;
		 final float screenRight   = cutRightX * cameraFactorX;
		 final float screenBottom  = convertLocalToSceneCoordinates(getWidth(),getHeight())[1] * cameraFactorY;
		 final float screenWidth  = screenRight - screenLeft;
		 final float screenHeight = screenBottom - screenTop;
		
		pGLState.pushProjectionGLMatrix();
		final boolean scissorTestEnabled = pGLState.enableScissorTest();
		// The enclosing box is read first and set again after drawing, so later siblings keep it.
		final int[] outerScissorBox = new int[4];
		GLES20.glGetIntegerv(GLES20.GL_SCISSOR_BOX, outerScissorBox, 0);

        // The y argument is flipped into GL's bottom-origin scissor coordinates, as in
        // ClipEntityGroup.
        GLES20.glScissor(Math.round(screenLeft), Math.round(pCamera.getSurfaceHeight() - screenBottom), Math.round(screenWidth), Math.round(screenHeight));
        super.onManagedDraw(pGLState,pCamera);
        GLES20.glScissor(outerScissorBox[0], outerScissorBox[1], outerScissorBox[2], outerScissorBox[3]);

        if(!scissorTestEnabled) {
        	pGLState.disableScissorTest();
        }
        pGLState.popProjectionGLMatrix();
	}

}
