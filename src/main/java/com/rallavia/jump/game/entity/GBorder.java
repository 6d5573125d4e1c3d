/*
 * Provides the side walls of the play field: a group holding an enemy layer plus two copies of the
 * border sprite, the left one mirrored and the right one aligned to the group's right edge. A
 * PhysicsHandler registered on the group scrolls it vertically. The handler starts disabled;
 * startMove sets the speed and enables it, stopMove disables it, and setVelocityY changes the
 * speed without toggling it. GRole drives these calls when running starts, speeds up and ends.
 */
package com.rallavia.jump.game.entity;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.IEntity;
import com.kk.entity.scene.Scene;
import com.kk.util.adt.list.SmartList;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.game.entity.common.IBorder;
import com.rallavia.jump.game.layer.LEnemyMove;
import com.rallavia.jump.util.IConstant;

import java.util.ArrayList;

public class GBorder extends PackerGroup implements IBorder,IConstant{

	public ArrayList<Float> enemyYs;
	private EBorder mLeftBorder;
	private EBorder mRightBorder;

	
	private LEnemyMove mLEnemyMove;
	
	public LEnemyMove getLEnemyMove() {
		return mLEnemyMove;
	}

	//移动控制
	private PhysicsHandler mPhysicsHandler=new PhysicsHandler(this);
	
	public GBorder(Scene pScene) {
		super(pScene);
		
		initView();
		setWrapSize();
		
		// Registered once here and then switched on and off, so scrolling is never driven twice.
		registerUpdateHandler(mPhysicsHandler);
		mPhysicsHandler.setEnabled(false);
	}

	private void initView(){
		
		mLeftBorder=new EBorder(0, 0, "forest_border", mVertexBufferObjectManager);
		mLeftBorder.setFlippedHorizontal(true);

		mRightBorder=new EBorder("forest_border", mVertexBufferObjectManager);
		mRightBorder.setRightPositionX(getRightX());
		
		mLEnemyMove=new LEnemyMove(getScene());
		
		attachChild(mLEnemyMove);
		attachChild(mLeftBorder);
		attachChild(mRightBorder);
		
	}
	

	/**
	 * Walks the enemy layer from the end because detaching shrinks its child list, and drops each
	 * enemy from the caller's list too; a null child list is skipped.
	 */
	public void removeAllEnemies(ArrayList<IEntity> enemies) {
		SmartList<IEntity> children=mLEnemyMove.getChildren();
		if (children!=null) {
			for (int i=children.size()-1;i>=0;i--) {
				IEntity entity=children.get(i);
				enemies.remove(entity);
				mLEnemyMove.detachChild(entity);
			}
		}
	}

	@Override
	public void setLevel() {
		
	}
	
	public void startMove(float pVelocityY){
		mPhysicsHandler.setVelocityY(pVelocityY);
		mPhysicsHandler.setEnabled(true);

	}
	
	public void stopMove(){
		mPhysicsHandler.setEnabled(false);
	}
	
	public void setVelocityY(float pVelocityY){
		mPhysicsHandler.setVelocityY(pVelocityY);
	}
	
	
}
