/*
 * Scrolls an endless vertical backdrop made from two copies of one texture, stacked one above the
 * other. startMove gives both the same velocity so they stay aligned. onManagedUpdate moves
 * whichever copy has passed more than 100 px below the group's bottom up above the other, keeping
 * the 5 px overlap.
 */
package com.rallavia.jump.game.entity.background;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.util.KLWDebug;

public class GBackGroundInside extends PackerGroup {
	
	private PhysicsHandler mPhysicsHandlerTop;
	private PhysicsHandler mPhysicsHandlerBottom;

	private PackerSprite bgTop;
	private PackerSprite bgBottom;
	
	public GBackGroundInside(Scene pScene) {
		super(pScene);
		
		initView();
		
		// The handlers need bgTop and bgBottom as targets, so initView must run first; they are
		// registered on the group but move the two sprites.
		mPhysicsHandlerTop = new PhysicsHandler(bgTop);
		mPhysicsHandlerBottom = new PhysicsHandler(bgBottom);
		registerUpdateHandler(mPhysicsHandlerTop);
		registerUpdateHandler(mPhysicsHandlerBottom);
		
		mPhysicsHandlerTop.setEnabled(false);
		mPhysicsHandlerBottom.setEnabled(false);		
	}
	
	private void initView() {
		bgBottom = new PackerSprite("forest_bg_inside", mVertexBufferObjectManager);
		bgTop = new PackerSprite("forest_bg_inside", mVertexBufferObjectManager);
		//上方背景与下方背景重叠5像素
		bgTop.setBottomPositionY(bgBottom.getY() + 5);
		attachChild(bgBottom);
		attachChild(bgTop);
	}
	
	public void startMove(float pVelocityY) {
		mPhysicsHandlerTop.setVelocityY(pVelocityY);
		mPhysicsHandlerTop.setEnabled(true);
		
		mPhysicsHandlerBottom.setVelocityY(pVelocityY);
		mPhysicsHandlerBottom.setEnabled(true);
	}
	
	public void stopMove() {
		mPhysicsHandlerTop.setEnabled(false);
		mPhysicsHandlerBottom.setEnabled(false);
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Example: with the group bottom at 800, a copy whose Y passes 900 is placed so its bottom
		// sits 5 px below the other copy's top.
		if( bgBottom.getY() > getBottomY() + 100 ) {
			bgBottom.setBottomPositionY(bgTop.getY() + 5);
		}
		if ( bgTop.getY() > getBottomY() + 100 ) {
			bgTop.setBottomPositionY(bgBottom.getY() + 5);
		}
	}
	
	@Override
	public void onDetached() {
		super.onDetached();
		unregisterUpdateHandler(mPhysicsHandlerTop);
		mPhysicsHandlerTop = null;
		unregisterUpdateHandler(mPhysicsHandlerBottom);
		mPhysicsHandlerBottom = null;
		
		KLWDebug.w("---GBackGroundInside---onDetached()");
	}
}
