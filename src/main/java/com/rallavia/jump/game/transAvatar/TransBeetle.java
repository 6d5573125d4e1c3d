/*
 * Plays a beetle transformation that starts centred on the role and flies along a fixed six-point
 * path over 5 seconds. It ends centred on the role's left or right center, depending on isLeft.
 * The path modifier reports back to this class, which animates the sprite while the path runs,
 * then stops it, notifies the finish listener with code 204 and detaches itself. The sprite region
 * depends on whether the girl character is selected.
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

public class TransBeetle extends TransAvatar implements IEntityModifier.IEntityModifierListener{
	private PackerSprite transBeetleSprite;
	private OnTransAvatarFinishListener onTransAvatarFinishListener;
	
	public void setOnTransAvatarFinishListener(
			OnTransAvatarFinishListener onTransAvatarFinishListener) {
		this.onTransAvatarFinishListener = onTransAvatarFinishListener;
	}


	public TransBeetle(float pX, float pY, EntityGroup pParent,Scene activityScene) {
		super(pX, pY,pParent,activityScene);
		initView();
		setWrapSize();
	}
	
	private void initView() {
		String regionName = "";
		if(DataUtil.isSelectGirl(getActivity())){
			regionName = "forest_enemy_bscz";
		}else{
			regionName = "forest_enemy_bscz_boy";
		}
		transBeetleSprite = new PackerSprite(regionName, mVertexBufferObjectManager);
		attachChild(transBeetleSprite);
	}
	
	public void show(GRole pGRole) {
		super.show();
		final float posX = pGRole.getCentreX();
		final float posY = pGRole.getCentreY();
		// Offsets by half the avatar size so its centre, not its corner, lands on the role's
		// centre; for example, a role centre of (150, 300) with a 40x60 avatar gives a start of
		// (130, 270).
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
		// The modifier is registered on the sprite, not the group, so it moves the sprite within
		// this group, and this class gets the start and finish callbacks.
		transBeetleSprite.registerEntityModifier(pathModifier);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		transBeetleSprite.animate(60);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		transBeetleSprite.stopAnimation();
		// Clears modifiers on the group itself, while the finished path modifier belongs to the
		// sprite.
		clearEntityModifiers();
		if(onTransAvatarFinishListener != null){
			onTransAvatarFinishListener.onTransAvatarFinish(204);
		}
		quit();
	}
	
	@Override
	public PackerSprite getCollisionSprite() {
		return transBeetleSprite;
	}
}
