/*
 * A sprite that scrolls vertically at the velocity given to startMove, using its own physics
 * handler. The handler stays registered but disabled until then, and stopMove only disables it.
 */
package com.rallavia.jump.game.entity.background;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.util.KLWDebug;

public class BackGroundTree extends PackerSprite {
	
	private PhysicsHandler mPhysicsHandler;
	
	public BackGroundTree(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		
		mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(mPhysicsHandler);
		mPhysicsHandler.setEnabled(false);
	}
	
	public void startMove(float pVelocityY) {
		mPhysicsHandler.setVelocityY(pVelocityY);
		mPhysicsHandler.setEnabled(true);
	}
	
	public void stopMove() {
		mPhysicsHandler.setEnabled(false);
	}
	
	@Override
	public void onDetached() {
		super.onDetached();
		// After detach the handler is null, so startMove and stopMove must not be called again.
		unregisterUpdateHandler(mPhysicsHandler);
		mPhysicsHandler = null;
		
		KLWDebug.w("---BackGroundTree---onDetached()");
	}

}
