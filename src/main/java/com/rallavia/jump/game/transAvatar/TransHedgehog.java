/*
 * Plays a hedgehog dash: show turns the sprite to face the role's direction and starts both
 * animations. It sets the group's Y to the role's Y and slides it in 0.2 seconds from the role's X
 * to a fixed screen edge. Unlike the other avatars, it ends on a timer posted to the main looper
 * rather than a modifier listener. After 5000 ms the timer passes code 203 to the finish listener,
 * stops both animations and detaches.
 */
package com.rallavia.jump.game.transAvatar;

import android.os.Handler;
import android.os.Looper;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.GRole;

public class TransHedgehog extends TransAvatar {
	private PackerSprite sprintEfSprite;
	private PackerSprite transHedgehogSprite;
	
	private OnTransAvatarFinishListener onTransAvatarFinishListener;
	
	private Handler mHandler;
	
	/**
	 * Fixed X targets of the dash, one for each facing.
	 */
	public static final float LEFT_X = -10;
	public static final float RIGHT_X = 294;
	
	public void setOnTransAvatarFinishListener(
			OnTransAvatarFinishListener onTransAvatarFinishListener) {
		this.onTransAvatarFinishListener = onTransAvatarFinishListener;
	}

	public TransHedgehog(float pX, float pY, EntityGroup pParent,Scene activityScene) {
		super(pX, pY,pParent,activityScene);
		initView();
		setWrapSize();
		
		// Bound to the main looper, so the finish runnable runs on the Android main thread.
		mHandler = new Handler(Looper.getMainLooper());
	}
	
	
	private void initView() {
		sprintEfSprite = new PackerSprite("game_hz", mVertexBufferObjectManager);
		transHedgehogSprite = new PackerSprite(49,32,"forest_enemy_cidun", mVertexBufferObjectManager);
		attachChild(transHedgehogSprite);
		attachChild(sprintEfSprite);
	}
	
	public void show(GRole pGRole) {
		super.show();
		float targetX;
		// Facing left flips the sprite and dashes to LEFT_X (-10); otherwise the sprite is
		// unflipped and dashes to RIGHT_X (294).
		if (pGRole.isLeft()) {
			transHedgehogSprite.setFlippedHorizontal(true);
			targetX = LEFT_X;
		}else {
			transHedgehogSprite.setFlippedHorizontal(false);
			targetX = RIGHT_X;
		}
		transHedgehogSprite.animate(28);
		sprintEfSprite.animate(100);
		setPositionY(pGRole.getY());
		registerEntityModifier(new MoveXModifier(0.2f, pGRole.getX(), targetX));
		
		// The 5000 ms delay is separate from the 0.2-second move, so the avatar stays at the edge
		// for almost all of that time.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(onTransAvatarFinishListener != null){
					onTransAvatarFinishListener.onTransAvatarFinish(203);
				}
				transHedgehogSprite.stopAnimation(0);
				sprintEfSprite.stopAnimation();
				quit();
			}
		}, 5000);
	}

	@Override
	public PackerSprite getCollisionSprite() {
		return transHedgehogSprite;
	}
}
