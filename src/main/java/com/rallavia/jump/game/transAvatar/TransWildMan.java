/*
 * Shows a transformation sprite for a role and then removes it after five seconds. show() flips
 * the sprite and picks a target X from the role's facing. It places itself at the role's Y and
 * slides over 0.2 s from the role's X to that X, while both sprites animate. A Handler on the main
 * looper then notifies the optional listener with 202, stops both animations and calls quit().
 * Collision checks use the transformation sprite, not the effect sprite.
 */
package com.rallavia.jump.game.transAvatar;

import android.os.Handler;
import android.os.Looper;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.entity.GRole;

/**
 * @Description: 野人变身
 */
public class TransWildMan extends TransAvatar{

	private PackerSprite transWildManSprite;
	private PackerSprite sprintEfSprite;
	private Handler mHandler;
	
	private OnTransAvatarFinishListener onTransAvatarFinishListener;
	
	
	/**
	 * Fixed target X for the slide when the role faces left; RIGHT_X is used otherwise.
	 */
	public static final float LEFT_X = -10;
	public static final float RIGHT_X = 294;
	
	
	
	public void setOnTransAvatarFinishListener(OnTransAvatarFinishListener onTransAvatarFinishListener) {
		this.onTransAvatarFinishListener = onTransAvatarFinishListener;
	}


	public TransWildMan(float pX, float pY, EntityGroup pParent, Scene pScene) {
		super(pX, pY, pParent, pScene);
		initView();
		setWrapSize();
		
		// Bound to the main looper, so the five-second end callback runs on the main thread.
		mHandler = new Handler(Looper.getMainLooper());
	}
	
	private void initView(){
		sprintEfSprite = new PackerSprite("game_hz", mVertexBufferObjectManager);
		
		transWildManSprite = new PackerSprite(55, 32, "forest_enemy_bsyeren", mVertexBufferObjectManager);
		
		attachChild(transWildManSprite);
		attachChild(sprintEfSprite);
	}
	
	
	public void show(final GRole pGRole){
		super.show();
		
		float pX;
		// A left-facing role flips the sprite horizontally and slides it to LEFT_X (-10);
		// otherwise it is unflipped and goes to RIGHT_X (294).
		if (pGRole.isLeft()) {
			transWildManSprite.setFlippedHorizontal(true);
			pX = LEFT_X;
		}else {
			transWildManSprite.setFlippedHorizontal(false);
			pX = RIGHT_X;
		}
		
		transWildManSprite.animate(28);
		sprintEfSprite.animate(100);
	
		setPositionY(pGRole.getY());

		// Starts at the role's current X, so a role at x 150 facing right slides the sprite 144 px
		// right in 0.2 s.
		registerEntityModifier(new MoveXModifier(0.2f, pGRole.getX(), pX));
		
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// The listener is optional; with none set, the animations still stop and quit()
				// still runs.
				if (onTransAvatarFinishListener != null) {
					onTransAvatarFinishListener.onTransAvatarFinish(202);
				}
				transWildManSprite.stopAnimation(0);
				sprintEfSprite.stopAnimation();
				quit();
			}
		}, 5000);
	
	}

	/**
	 * Collision uses the transformation sprite's bounds only.
	 */
	@Override
	public PackerSprite getCollisionSprite() {
		return transWildManSprite;
	}

}
