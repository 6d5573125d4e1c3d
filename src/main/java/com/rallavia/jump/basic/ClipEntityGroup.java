/*
 * Clips everything the group and its children draw to the group's on-screen rectangle. The top of
 * that rectangle can be moved down by a local y offset. At draw time the local corners are
 * converted to scene coordinates, scaled to surface pixels and set as a GL scissor box around the
 * normal child drawing. Afterwards the previous scissor box and scissor-test state are restored.
 */
package com.rallavia.jump.basic;

import android.opengl.GLES20;

import com.kk.engine.camera.Camera;
import com.kk.entity.group.EntityGroup;
import com.kk.opengl.util.GLState;
import com.rallavia.jump.game.GameScene;

/**
 * 只显示自身区域内内容的实体组（裁剪）
 */
public class ClipEntityGroup extends EntityGroup {
	/**
	 * Local y where clipping begins. With 0 the clip starts at the group's top, and a larger value
	 * hides the rows above it.
	 */
	private float scissorStartY = 0;

	/**
	 * 指定大小
	 * @param pX
	 * @param pY
	 * @param pWidth
	 * @param pHeight
	 * @param pGameScene
	 */
	public ClipEntityGroup(float pX, float pY, float pWidth, float pHeight,
			GameScene pGameScene) {
		super(pX, pY, pWidth, pHeight, pGameScene);
	}

	//获取y轴的开始裁剪位置
	public float getScissorStartY() {
		return scissorStartY;
	}
	//如果进行裁剪y轴  就传输这个相对组的y坐标
	public void setScissorStartY(float scissorStartY) {
		this.scissorStartY = scissorStartY;
	}
	
	@Override
	public void onManagedDraw(GLState pGLState,Camera pCamera) {
		 // Scene units are scaled to surface pixels here; for example, a 480-high camera on a
		 // 960-pixel surface gives a factor of 2.
		 final float cameraFactorX    = pCamera.getSurfaceWidth() / pCamera.getWidth();//摄像机实际尺寸
		 final float cameraFactorY    = pCamera.getSurfaceHeight() / pCamera.getHeight();
		 final float screenLeft    = convertLocalToSceneCoordinates(0, scissorStartY)[0] * cameraFactorX;
		 final float screenTop     = convertLocalToSceneCoordinates(0, scissorStartY)[1] * cameraFactorY;
		 final float screenRight   = convertLocalToSceneCoordinates(getWidth(),getHeight())[0] * cameraFactorX;
		 final float screenBottom  = convertLocalToSceneCoordinates(getWidth(),getHeight())[1] * cameraFactorY;
		 final float screenWidth  = screenRight - screenLeft;
		 final float screenHeight = screenBottom - screenTop;
		
		pGLState.pushProjectionGLMatrix();
		final boolean scissorTestEnabled = pGLState.enableScissorTest();
		// The enclosing box is read first and set again after drawing, so later siblings keep it.
		final int[] outerScissorBox = new int[4];
		GLES20.glGetIntegerv(GLES20.GL_SCISSOR_BOX, outerScissorBox, 0);

        // GL measures scissor y from the bottom of the surface, so the lower edge is flipped: with
        // a surface height of 960 and a bottom edge at 600 px, y becomes 360.
        GLES20.glScissor(Math.round(screenLeft), Math.round(pCamera.getSurfaceHeight() - screenBottom), Math.round(screenWidth), Math.round(screenHeight));
        super.onManagedDraw(pGLState,pCamera);
        GLES20.glScissor(outerScissorBox[0], outerScissorBox[1], outerScissorBox[2], outerScissorBox[3]);

        // The scissor test is switched off again only if it was off before, which leaves an
        // enclosing clip's state intact.
        if(!scissorTestEnabled) {
        	pGLState.disableScissorTest();
        }
        pGLState.popProjectionGLMatrix();
        
	}
	
}
