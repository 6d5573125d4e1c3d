/*
 * Plays a boss transformation built from two stacked sprites, a character pose and an animated
 * effect. show moves the whole group from the role's centre to the fixed point (86, 193) in 0.4
 * seconds, holds there for 5 seconds, then moves in 0.4 seconds to centre on the role's left or
 * right center. One listener on the whole sequence starts the effect animation when the sequence
 * begins. At the end it stops the animation, passes code 206 to the finish listener and detaches
 * the group. The effect sprite is returned for collision checks.
 */
package com.rallavia.jump.game.transAvatar;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.util.DataUtil;

public class TransBoss extends TransAvatar implements IEntityModifier.IEntityModifierListener{
	private PackerSprite bossEfSprite;
	private PackerSprite roleSprite;
	private OnTransAvatarFinishListener onTransAvatarFinishListener;
	
	public void setOnTransAvatarFinishListener(
			OnTransAvatarFinishListener onTransAvatarFinishListener) {
		this.onTransAvatarFinishListener = onTransAvatarFinishListener;
	}


	public TransBoss(float pX, float pY, EntityGroup pParent,Scene activityScene) {
		super(pX, pY,pParent,activityScene);
		initView();
		setWrapSize();
	}

	private void initView() {
		String regionName = "";
		if(DataUtil.isSelectGirl(getActivity())){
			regionName = "game_xiaoren";
		}else{
			regionName = "game_xiaoren_boy";
		}
		bossEfSprite = new PackerSprite("game_hz_big", mVertexBufferObjectManager);
		// The role sprite sits at local (129, 80), and the effect sprite is attached after it, so
		// the effect draws on top.
		roleSprite = new PackerSprite(129,80,regionName, mVertexBufferObjectManager);
		attachChild(roleSprite);
		attachChild(bossEfSprite);
	}

	public void show(GRole pGRole) {
		super.show();
		final float posX = pGRole.getCentreX();
		final float posY = pGRole.getCentreY();
		float transAvatarX = posX - getWidthHalf();
		float transAvatarY = posY - getHeightHalf();

		float targetX;
		if (!pGRole.isLeft()) {
			targetX = pGRole.rightCenterX - getWidthHalf();
		}else {
			targetX = pGRole.leftCenterX - getWidthHalf();
		}
		float targetY = pGRole.centerY - getHeightHalf();
		
		MoveModifier stept1 = new MoveModifier(0.4f,transAvatarX,86,transAvatarY,193);
	    DelayModifier stept2 = new DelayModifier(5);
	    MoveModifier stept3 = new MoveModifier(0.4f,86,targetX,193,targetY);
	    // This class listens to the whole sequence rather than each step, so the effect animates
	    // from the first move and the finish callback fires once, after about 0.4 + 5 + 0.4 = 5.8
	    // seconds.
	    SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(this, stept1,stept2,stept3);
	    this.registerEntityModifier(sequenceEntityModifier);
	}
	
	@Override
	public PackerSprite getCollisionSprite() {
		return bossEfSprite;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		bossEfSprite.animate(100);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		bossEfSprite.stopAnimation();
		clearEntityModifiers();
		if(onTransAvatarFinishListener != null){
			onTransAvatarFinishListener.onTransAvatarFinish(206);
		}
		quit();
	}

}
