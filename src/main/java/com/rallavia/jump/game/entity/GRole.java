/*
 * Drives the player character, a group of run, jump, death, jump-glow and shield sprites plus a
 * hidden collision box, where updateRoleState shows the sprite for the current state. Input
 * arrives through onRoleJump, onRoleRun and onRoleDead. Jumps are MoveXModifier tweens between two
 * fixed X lanes, and their shared finish listener returns the role to running and refills the
 * mid-air allowance. State changes also start and stop the scrolling borders and backgrounds
 * through the GameUtil singleton. Death ends with a fall tween whose listener stops scrolling and
 * opens the lose dialog.
 */
package com.rallavia.jump.game.entity;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.primitive.Rectangle;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.transAvatar.TransAvatar;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

public class GRole extends PackerGroup implements IRole {

	/**
	 * 奔跑
	 */
	public static final int STATE_RUN=0;
	/**
	 * 跳跃
	 */
	public static final int STATE_JUMP=1;
	/**
	 * 死亡
	 */
	public static final int STATE_DEAD=2;
	public static final int STATE_READ_DEAD=3;

	/**
	 * 变身
	 */
	public static final int STATE_TRANS=4;
	/**
	 * 变身之后淡入淡出三次
	 */
	public static final int STATE_TRANS_AFTER=5;
	/**
	 * Speed in px/s for a shortened mid-air reversal; it matches a full jump, 306 px over 0.51 s =
	 * 600, so reversing keeps the same pace.
	 */
	private static final float JUMP_SPEED=600;

	/**
	 * 两个位置
	 */
	public static final float ROLE_LEFT_X=22;
	/**
	 * Left X of the role in each lane; the gap 328 − 22 = 306 equals JUMP_DISTANCE.
	 */
	public static final float ROLE_RIGHT_X=328;
	
	
	/**
	 * Static and rewritten by every constructor (2 for the girl, 3 for the boy), so it holds the
	 * most recently built role's value. The take-off jump costs nothing and each reversal needs
	 * jump_cuont above 1, which allows count − 1 reversals per jump.
	 */
	private static int JUMP_CONTINUOU_COUNT=2;

	private static final float JUMP_DISTANCE=306;
	private float jump_duration=0;
	private int role_state=STATE_RUN;
	private int mRunFrameDuration=30;
	private int mJumpFrameDuration=80;
	private int mDaoGuangFrameDuration=100;
	private int mDeadFrameDuration=30;

	
	public float leftCenterX=0;
	public float rightCenterX=0;
	public float centerY=0;
	
	
	/**
	 * An invisible box at 30% of the role's width and height, centred on it, so hits can be tested
	 * against a smaller area than the sprites.
	 */
	private Rectangle mCollisionRect;
	
	
	
	public Rectangle getCollisionRect() {
		return mCollisionRect;
	}

	private PackerSprite roleRun;
	private PackerSprite roleJump;
	private PackerSprite roleDead;
	private PackerSprite daoGuangEf;
	
	private String roleRunRegionName="";
	private String roleJumpRegionName="";
	private String roleDeadRegionName="";
	
	/**
	 * Reused jump tweens that run 22→328 and 328→22 over jump_duration; onRoleJump may shorten one
	 * for a reversal, and the finish listener restores full length.
	 */
	private MoveXModifier moveToLeft,moveToRight;
	
	/**
	 * 在左侧（或正跳向左侧）为true
	 * 在右侧为false
	 */
	private boolean isLeft=true;
	
	//是否穿戴护盾
	private PackerSprite shield;
	/**
	 * Built once in initShielAction, then registered and unregistered on the shield sprite at each
	 * toggle.
	 */
	private LoopEntityModifier shielModifier;
	private boolean isOnShield=false;

	
	private ParallelEntityModifier roleDeadModifier;
	
	//连续跳的次数
	private int jump_cuont=JUMP_CONTINUOU_COUNT;
	
	/**
	 * Singleton through which the role reaches the borders, backgrounds, bottom buttons, dialog
	 * layer and score.
	 */
	private GameUtil mGameUtil;
	
	public boolean isLeft() {
		return isLeft;
	}



	public boolean isOnShield() {
		return isOnShield;
	}




	public int getRole_state() {
		return role_state;
	}




	private TransAvatar transAvatar;
	
	
	
	








	public String getRoleRunRegionName() {
		return roleRunRegionName;
	}

	public String getRoleJumpRegionName() {
		return roleJumpRegionName;
	}

	public TransAvatar getTransAvatar() {
		return transAvatar;
	}



	public void setTransAvatar(TransAvatar transAvatar) {
		this.transAvatar = transAvatar;
	}



	//跳跃音效
	private String sound_jump_res="mfx/jump_girl.ogg";
	
	public GRole(Scene pScene) {
		super(pScene);
		
		mGameUtil=GameUtil.getInstance();
		
		// Region names and the jump sound are chosen before initView, which builds the sprites
		// from these names.
		if (DataUtil.isSelectGirl(getActivity())) {
			roleRunRegionName="girl_run";
			roleJumpRegionName="girl_jump";
			roleDeadRegionName="girl_dead";
		
		}else {
			roleRunRegionName="boy_run";
			roleJumpRegionName="boy_jump";
			roleDeadRegionName="boy_dead";
			sound_jump_res="mfx/jump_boy.ogg";
		}
		
		initView();
		initJumpAction();
		initShielAction();
		
		// Lane centres depend on the width that initView wrapped; with a 100 px group, leftCenterX
		// = 22 + 50 = 72 and rightCenterX = 328 + 50 = 378.
		leftCenterX=ROLE_LEFT_X+getWidthHalf();
		rightCenterX=ROLE_RIGHT_X+getWidthHalf();
		
		if (DataUtil.isSelectGirl(getActivity())) {
			JUMP_CONTINUOU_COUNT=2;
		}else {
			JUMP_CONTINUOU_COUNT=3;
		}
		
		// The field initialiser read the static count before this constructor changed it, so the
		// allowance is filled again here.
		jump_cuont=JUMP_CONTINUOU_COUNT;
		
	}
	

	/**
	 * Every sprite starts hidden and updateRoleState reveals one. setWrapSize runs before the
	 * collision box is made and before the centring calls, so both use the sprites' combined size.
	 */
	private void initView(){
		roleRun=new PackerSprite(roleRunRegionName, mVertexBufferObjectManager);
		roleJump=new PackerSprite(roleJumpRegionName, mVertexBufferObjectManager);
		roleDead=new PackerSprite(roleDeadRegionName, mVertexBufferObjectManager);
		
		daoGuangEf=new PackerSprite("game_jump_gx", mVertexBufferObjectManager);
		
		
		shield=new PackerSprite("Shield_big", mVertexBufferObjectManager);
		
		roleRun.setVisible(false);
		roleJump.setVisible(false);
		roleDead.setVisible(false);
		daoGuangEf.setVisible(false);
		shield.setVisible(false);
		
		
		attachChild(roleRun);
		attachChild(roleJump);
		attachChild(roleDead);
		attachChild(daoGuangEf);
		attachChild(shield);
		
		setWrapSize();
		
		mCollisionRect=new Rectangle(0, 0, getWidth()*0.3f, getHeight()*0.3f, mVertexBufferObjectManager);
		mCollisionRect.setAlpha(0);
		attachChild(mCollisionRect);
		
		roleRun.setCentrePosition(getCentreX(), getCentreY());
		roleJump.setCentrePosition(getCentreX(), getCentreY());
		roleDead.setCentrePosition(getCentreX(), getCentreY());
		
		// The glow sits 27 px below the jump sprite's top and is centred on it horizontally.
		daoGuangEf.setY(roleJump.getY()+27);
		
		daoGuangEf.setCentrePositionX(roleJump.getCentreX());
		
		shield.setCentrePosition(getCentreX(), getCentreY());
		
		mCollisionRect.setCentrePosition(getCentreX(), getCentreY());
		
	}
	
	private AnimatedSprite.IAnimationListener runAnimationListener=new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
		}
		
		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {
		}
		
		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {
		}
		
		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		
		}
	};

	/**
	 * 根据角色状态更新角色属性
	 * @param pState 角色的状态
	 * @param isLeft 角色是否在左侧
	 */
	public void updateRoleState(int pState,boolean isLeft){
		
		role_state=pState;
		this.isLeft=isLeft;
		
		// Undoes STATE_TRANS hiding and any alpha left mid-blink; the STATE_TRANS branch then
		// hides the role again.
		setVisible(true);
		setAlpha(1);
		//根据角色当前状态去做事情，例如 人物移动还是跳跃
		switch (role_state) {
		case STATE_RUN:
			updateRun(isLeft);
			break;
		case STATE_JUMP:
			updateJump(isLeft);
			break;
		case STATE_DEAD:
			updateDead(isLeft);
			
			// Death disables the bottom controls.
			mGameUtil.getgBottom().setBtnEnabled(false);
			
			break;
			
		case STATE_TRANS:
			// Transform: the rush button goes off, the role is hidden and the world scrolls at
			// 2.5×, for example borders at 420 × 2.5 = 1050.
			mGameUtil.getgBottom().propRush.setBtnEnabled(false);
			setVisible(false);
			moveStart(2.5f);
			
			break;
			
		case STATE_TRANS_AFTER:
			updateRun(isLeft);
			
			role_state=STATE_TRANS_AFTER;
			// Blinks 1 → 0.4 → 1 in 0.4 s, three times (1.2 s), after which mAlphaModifierListener
			// switches back to running.
			AlphaModifier step1=new AlphaModifier(0.2f, 1.0f, 0.4f);
			AlphaModifier step2=new AlphaModifier(0.2f, 0.4f, 1.0f);
			SequenceEntityModifier step=new SequenceEntityModifier(step1, step2);
			registerEntityModifier(new LoopEntityModifier(step,3, mAlphaModifierListener));
			break;
		default:
			break;
		}
		
	}
	
	private IEntityModifier.IEntityModifierListener mAlphaModifierListener=new IEntityModifier.IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Falls back to running only if no jump or death changed the state during the blink;
			// onRoleJump treats STATE_TRANS_AFTER like running.
			if (role_state==STATE_TRANS_AFTER) {
				role_state=STATE_RUN;
			}
			
		}
	};

	
	/**
	 * Scrolling restarts at factor 1 on every landing, which also ends the 2.5× transform speed.
	 * Other sprites stop at frame 0 so their next animation begins from the first frame.
	 */
	private void updateRun(boolean isLeft){
		moveStart(1.0f);
		
		roleRun.setVisible(true);
		if (isLeft) {
			roleRun.setFlippedHorizontal(true);
		}else {
			roleRun.setFlippedHorizontal(false);
		}
		roleJump.setVisible(false);
		daoGuangEf.setVisible(false);
		roleDead.setVisible(false);
		
		roleJump.stopAnimation(0);
		daoGuangEf.stopAnimation(0);
		roleDead.stopAnimation(0);
		
		roleRun.animate(mRunFrameDuration,runAnimationListener);
	}
	
	
	/**
	 * Here isLeft is the destination side. The matching tween moves the whole group, glow
	 * included, and the jump sprite is flipped when heading left.
	 */
	private void updateJump(boolean isLeft){
		
		AudRes.playSound(sound_jump_res);
		
		roleRun.setVisible(false);
		roleJump.setVisible(true);
		daoGuangEf.setVisible(true);
		if (!isLeft) {
			roleJump.setFlippedHorizontal(false);
			registerEntityModifier(moveToRight);
		}else {
			roleJump.setFlippedHorizontal(true);
			registerEntityModifier(moveToLeft);
			
		}
		roleDead.setVisible(false);
		
		
		roleRun.stopAnimation(0);
		roleDead.stopAnimation(0);
		
		roleJump.animate(mJumpFrameDuration);
		daoGuangEf.animate(mDaoGuangFrameDuration);
		
		
	}
	
	private void updateDead(boolean isLeft){
		
		// Clearing first cancels an in-flight jump tween so it can't finish and switch the role
		// back to running.
		clearEntityModifiers();
		
		// Scrolling stops, then only the borders restart at −120, running opposite to normal
		// scrolling while the role falls.
		moveStop();
		roleRun.setVisible(false);
		roleJump.setVisible(false);
		daoGuangEf.setVisible(false);
		roleDead.setVisible(true);
		// The dead sprite's flip is the opposite of the run sprite's: unflipped on the left.
		if (isLeft) {
			roleDead.setFlippedHorizontal(false);
		}else {
			roleDead.setFlippedHorizontal(true);
			
		}
		
		
		moveDead();
		
		
		// The fall starts from the current position, so a death mid-jump slides to the screen
		// centre from wherever the role was.
		registerEntityModifier(getDeadModifier(getX(), getY()));
		
		roleRun.stopAnimation(0);
		roleJump.stopAnimation(0);
		daoGuangEf.stopAnimation(0);
		
		roleDead.animate(mDeadFrameDuration,false);
		
		AudRes.playSound("mfx/die.ogg");
		
	}

	/**
	 * 设置护盾的使用状态
	 * @param isOn 是否开启护盾
	 */
	public void setShieldOnOrOff(boolean isOn){
		
		// Turning on while on, or off while off, does nothing, so the loop is never registered
		// twice and the button is not toggled twice.
		if (isOn) {
			if (!isOnShield) {
				isOnShield=true;
				shield.setVisible(true);
				// Shield modifiers tick only while updates aren't ignored; switching off sets the
				// flag back once the burst ends.
				shield.setIgnoreUpdate(false);
				shield.registerEntityModifier(shielModifier);
				mGameUtil.getgBottom().propShield.setBtnEnabled(false);
				
				AudRes.playSound("mfx/shield_open.ogg");
			}
		}else {
			if (isOnShield) {
				mGameUtil.getgBottom().propShield.setBtnEnabled(true);
				isOnShield=false;
				
				// Switch-off burst: the shield grows 1 → 5× while fading 1 → 0 over 0.2 s, and the
				// finish callback hides it and resets scale and alpha to 1 so the next activation
				// starts normal.
				float mDuration=0.2F;
				
				ScaleModifier scaleModifier=new ScaleModifier(mDuration, 1.0f, 5.0f);
				AlphaModifier alphaModifier=new AlphaModifier(mDuration, 1.0f, 0.0f);
				ParallelEntityModifier parallelEntityModifier=new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						shield.setVisible(false);
						shield.setIgnoreUpdate(true);
						
						shield.setScale(1.0f);
						shield.setAlpha(1.0f);
					}
				}, scaleModifier,alphaModifier);
				
				// The spin loop comes off before the burst goes on so both don't change the scale
				// at once.
				shield.unregisterEntityModifier(shielModifier);
				shield.registerEntityModifier(parallelEntityModifier);
				
			}
		}
		
	}
	
	private void initShielAction(){
		
		// One cycle is a full turn over 0.9 s alongside a pulse 0.75 → 1 → 0.75 in two 0.45 s
		// halves, so both parts end together before the loop repeats.
		float mDuration=0.45f;

		RotationModifier stept1=new RotationModifier(mDuration*2, 0, 360);
		
		ScaleModifier stept2=new ScaleModifier(mDuration, 0.75f,1.0f);
		ScaleModifier stept3=new ScaleModifier(mDuration,1.0f ,0.75f);
		SequenceEntityModifier stept4=new	SequenceEntityModifier(stept2, stept3);
		
		ParallelEntityModifier stept5=new ParallelEntityModifier(stept1, stept4);
		shielModifier=new LoopEntityModifier(stept5);
		
	}
	
	
	/**
	 * 移动和变身特性开始
	 */
	public void moveStart(float factor){
		// Each speed scales with factor: borders and main background 420, inner background 10 and
		// outer 50; factor 2.5 gives 1050, 25 and 125.
		mGameUtil.getgBorderTop().startMove(420.0f*factor);
		mGameUtil.getgBorderBottom().startMove(420.0f*factor);
		
		mGameUtil.getlBackGround().startMove(420.0f*factor);
		
		mGameUtil.getgBackGroundInside().startMove(10.0f*factor);
		mGameUtil.getgBackGroundOutside().startMove(50.0f*factor);
		
	}
	/**
	 * 移动停止
	 */
	private void moveStop(){
		mGameUtil.getgBorderTop().stopMove();
		mGameUtil.getgBorderBottom().stopMove();
	
		mGameUtil.getlBackGround().stopMove();

		
		mGameUtil.getgBackGroundInside().stopMove();
		mGameUtil.getgBackGroundOutside().stopMove();
		
	}
	
	private void moveDead(){
		mGameUtil.getgBorderTop().startMove(-120.0f);
		mGameUtil.getgBorderBottom().startMove(-120.0f);
	}


	/**
	 * Both tweens share jumpModifierListener, which tells them apart by identity.
	 */
	private void initJumpAction(){

		jump_duration = 0.51f;
		
		moveToRight=new MoveXModifier(jump_duration, ROLE_LEFT_X,ROLE_RIGHT_X,jumpModifierListener);
		
		moveToLeft=new MoveXModifier(jump_duration, ROLE_RIGHT_X,ROLE_LEFT_X,jumpModifierListener);
		
	}
	
	private IEntityModifier.IEntityModifierListener jumpModifierListener=new IEntityModifier.IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Landing: run on the reached side, then reset the tween to a full 22↔328 jump, since
			// a reversal may have shortened its start and duration.
			if (pModifier==moveToLeft) {
				onRoleRun(true);
				
				moveToLeft.reset(jump_duration, ROLE_RIGHT_X, ROLE_LEFT_X);
				
			}else if (pModifier==moveToRight) {
				onRoleRun(false);
				moveToRight.reset(jump_duration, ROLE_LEFT_X, ROLE_RIGHT_X);
				
				
			}
			
			// Removes all of the role's modifiers, the finished tween included, and landing
			// refills the reversal allowance.
			pItem.clearEntityModifiers();
			
			jump_cuont=JUMP_CONTINUOU_COUNT;
			
		}
	};
	
	
	
	

	
	
	
	
	
	private IEntityModifier.IEntityModifierListener roleDeadModifierListener=new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			
			moveStop();
			
			// Runs when the fall ends: scrolling stops and the lose dialog opens with the stored
			// best score and this game's score.
			mGameUtil.getlDialogLayer().showLoseDialog(DataUtil.getBestScore(getActivity()), mGameUtil.getGame().getScore());
			
		}
	};
	

	
	
	private IEntityModifier getDeadModifier(float pFromX,float pFromY){
		
		// Target X is the left edge that centres the role on the camera; for example, a 480 camera
		// and 100 width give 240 − 50 = 190. Y drops 350 px over 1 s.
		MoveXModifier moveXModifier=new MoveXModifier(0.2f, pFromX, getScene().getCameraWidth()*0.5f-getWidth()*0.5f);
		
		MoveYModifier moveYModifier=new MoveYModifier(1.0f, pFromY, pFromY+350);
		
		roleDeadModifier=new ParallelEntityModifier(roleDeadModifierListener, moveXModifier,moveYModifier);
		
		return roleDeadModifier;
	}
	
	@Override
	public void onRoleBegin() {
		
	}

	@Override
	public void onRoleRun(boolean isLeft) {
		// Ignored during the transform so a landing can't end it early.
		if (role_state!=STATE_TRANS) {
			updateRoleState(STATE_RUN, isLeft);
		}
	}

	@Override
	public void onRoleJump() {
	
		// From running or blinking, a jump heads to the opposite side. In the air, each reversal
		// spends one from jump_cuont while it is above 1. The current tween is unregistered and
		// reset to full length, and the opposite tween is shortened to cover only the way back at
		// JUMP_SPEED.
		if (role_state!=STATE_TRANS) {
			if (role_state==STATE_RUN||role_state==STATE_TRANS_AFTER) {
				if (isLeft) {
					updateRoleState(STATE_JUMP,false);
				}else {
					updateRoleState(STATE_JUMP,true);
				}
				
			}else if (role_state==STATE_JUMP) {
				if (jump_cuont>1) {
					jump_cuont--;
					if (!isLeft) {
						unregisterEntityModifier(moveToRight);
						moveToRight.reset(jump_duration, ROLE_LEFT_X, ROLE_RIGHT_X);
						
						// For example, at x = 175 heading right, the way back takes (175 − 22) /
						// 600 ≈ 0.255 s.
						float duration=(getX()-ROLE_LEFT_X)/JUMP_SPEED;
						moveToLeft.reset(duration, getX(), ROLE_LEFT_X);
						
						updateRoleState(STATE_JUMP,true);
					}else {
						
						unregisterEntityModifier(moveToLeft);
						moveToLeft.reset(jump_duration, ROLE_RIGHT_X, ROLE_LEFT_X);
						
						float duration=(ROLE_RIGHT_X-getX())/JUMP_SPEED;
						moveToRight.reset(duration, getX(), ROLE_RIGHT_X);
						
					
						updateRoleState(STATE_JUMP, false);
					}
					
				
				}
			
			}
		}
		
	}




	@Override
	public void onRoleDead() {
		// Dies on the current side whatever the state, transform included.
		updateRoleState(STATE_DEAD,isLeft);
	}

	
}
