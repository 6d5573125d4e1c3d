/*
 * Plays a bird transformation using the same route as the beetle. It starts centred on the role,
 * follows six fixed waypoints over 5 seconds, and stops centred on the role's left or right center
 * depending on isLeft. This class listens to the path modifier, animating the sprite at 120 ms
 * frames while it runs. When the path ends it resets the sprite to frame 0, passes code 201 to the
 * finish listener and detaches. The region name switches on the selected character.
 */
package com.rallavia.jump.game.transAvatar;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.PathModifier;
import com.kk.entity.scene.Scene;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.util.DataUtil;

public class TransBird extends TransAvatar implements IEntityModifier.IEntityModifierListener{
	private PackerSprite transBirdSprite;
	
	private OnTransAvatarFinishListener onTransAvatarFinishListener;
	
	public void setOnTransAvatarFinishListener(
			OnTransAvatarFinishListener onTransAvatarFinishListener) {
		this.onTransAvatarFinishListener = onTransAvatarFinishListener;
	}

	public TransBird(float pX, float pY, EntityGroup pParent,Scene activityScene) {
		super(pX, pY,pParent,activityScene);
		initView();
		setWrapSize();
	}
	
	private void initView() {
		String regionName = "";
		if(DataUtil.isSelectGirl(getActivity())){
			regionName = "forest_enemy_niaoren";
		}else{
			regionName = "forest_boy_niaoren";
		}
		transBirdSprite = new PackerSprite(regionName, mVertexBufferObjectManager);
		attachChild(transBirdSprite);
	}
	
	public void show(GRole pGRole) {
		super.show();
		final float posX = pGRole.getCentreX();
		final float posY = pGRole.getCentreY();
		// Centres the avatar on the role; for example, a role centre of (200, 100) with a 50x50
		// avatar starts the path at (175, 75).
		float transAvatarX = posX - getWidthHalf();
		float transAvatarY = posY - getHeightHalf();

		float targetX;
		if (!pGRole.isLeft()) {
			targetX = pGRole.rightCenterX - getWidthHalf();
		}else {
			targetX = pGRole.leftCenterX - getWidthHalf();
		}
		float targetY = pGRole.centerY - getHeightHalf();
		PathModifier.Path path = new PathModifier.Path(6).to(transAvatarX, transAvatarY).to(109, 441).to(18, 168).to(201, 362).to(109, 441).to(targetX, targetY);
		PathModifier pathModifier = new PathModifier(5,path,this);
		transBirdSprite.registerEntityModifier(pathModifier);
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		transBirdSprite.animate(120);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// stopAnimation(0) leaves the sprite on frame 0 before the group detaches.
		transBirdSprite.stopAnimation(0);
		clearEntityModifiers();
		if(onTransAvatarFinishListener != null){
			onTransAvatarFinishListener.onTransAvatarFinish(201);
		}
		quit();
	}
	
	@Override
	public PackerSprite getCollisionSprite() {
		return transBirdSprite;
	}
}
