/*
 * Draws its children clipped to a vertical strip of its own area. setCutPostion sets the strip's
 * left and right edges in local coordinates, and the strip always spans the group's full height.
 * Each draw turns the strip into a screen-pixel scissor box and wraps the normal group drawing in
 * it.
 */
package com.rallavia.jump.basic;

import android.opengl.GLES20;

import com.kk.engine.camera.Camera;
import com.kk.entity.scene.Scene;
import com.kk.opengl.util.GLState;

/**
 * 按长度裁剪的实体组<p>
 * Like CutPackerSprite, but the cut positions are local to the group: cut (0, p) shows the first p
 * of its width.
 */
public class CutPackerGroup extends PackerGroup {

	private float cutLeftX = 0;
	private float cutRightX;

	public CutPackerGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		cutRightX = pWidth;
	}

	/**
	 * 设置剪切位置
	 * @param cutLeftX 裁剪开始点
	 * @param cutRightX 裁剪结束点
	 */
	public void setCutPostion(float cutLeftX, float cutRightX) {
		this.cutLeftX = cutLeftX;
		this.cutRightX = cutRightX;
	}

	@Override
	public void onManagedDraw(GLState pGLState, Camera pCamera) {
		// Converts camera units to surface pixels. For example, a camera 480 wide on a 960-pixel
		// surface gives 2, so scene x 100 becomes pixel 200.
		final float cameraFactorX = pCamera.getSurfaceWidth() / pCamera.getWidth();
		final float cameraFactorY = pCamera.getSurfaceHeight() / pCamera.getHeight();
		final float[] topLeft = convertLocalToSceneCoordinates(cutLeftX, 0);
		final float[] bottomRight = convertLocalToSceneCoordinates(cutRightX, getHeight());
		final float screenLeft = topLeft[0] * cameraFactorX;
		final float screenTop = topLeft[1] * cameraFactorY;
		final float screenRight = bottomRight[0] * cameraFactorX;
		final float screenBottom = bottomRight[1] * cameraFactorY;

		pGLState.pushProjectionGLMatrix();
		final boolean scissorTestEnabled = pGLState.enableScissorTest();
		// GL counts scissor rows from the bottom of the surface, so the bottom edge is flipped:
		// with a surface height of 800 and screenBottom 700, the box starts at row 100.
		GLES20.glScissor(Math.round(screenLeft), Math.round(pCamera.getSurfaceHeight() - screenBottom),
				Math.round(screenRight - screenLeft), Math.round(screenBottom - screenTop));
		super.onManagedDraw(pGLState, pCamera);
		// The flag returned by enableScissorTest decides the cleanup: the test is switched off
		// again only when that flag is false.
		if (!scissorTestEnabled) {
			pGLState.disableScissorTest();
		}
		pGLState.popProjectionGLMatrix();
	}
}
