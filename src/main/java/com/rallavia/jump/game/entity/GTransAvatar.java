/*
 * Shows a row of up to three icons for consecutive hits by one kind of enemy, each icon on a glow
 * frame, and triggers a transformation when the row fills. All frame and icon sprites are built
 * once in initView. addTransAvatarItem updates the run count for the given enemy tag, plays a
 * sound for that count, re-attaches only the first count frames and icons, shows star particles at
 * the role and, at three, calls the listener. Once three is reached, clearUp must be called before
 * a new run can start.
 */
package com.rallavia.jump.game.entity;

import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.transAvatar.OnTransAvatarStartListener;
import com.rallavia.jump.res.AudRes;

public class GTransAvatar extends PackerGroup {

	/**
	 * Negative spacing, so each frame overlaps the one before it by 5 px: with frames w wide, the
	 * second frame starts at x = w - 5.
	 */
	private static final float GAP = -5;
	/**
	 * Tag of the enemy kind in the current run; 0 means no run has started.
	 */
	private int enemyItemTag = 0;
	/**
	 * Length of the current run, kept between 0 and 3; it also sets how many frames and icons are
	 * attached.
	 */
	private int enemyItemCount = 0;
	/**
	 * Each of these arrays holds one sprite per slot, and slot i of every icon array is centred on
	 * frame i.
	 */
	private PackerSprite[] flashs = new PackerSprite[3];
	private PackerSprite[] birds = new PackerSprite[3];
	private PackerSprite[] darts = new PackerSprite[3];
	private PackerSprite[] hedgehogs = new PackerSprite[3];
	private PackerSprite[] beetles = new PackerSprite[3];
	private PackerSprite[] bossBullets = new PackerSprite[3];
	
	private OnTransAvatarStartListener onTransAvatarStartListener;

	private GRole mGRole;

	public GTransAvatar(float pX, float pY, Scene pScene, GRole pGRole) {
		super(pX, pY, 150, 40, pScene);
		mGRole = pGRole;
		
		// initView runs after the super call has set the 150 by 40 size, since it reads getCentreY
		// to centre the frames.
		initView();
		this.setWrapSize();
	}
	
	/**
	 * Returns the array itself, so callers reach the same sprites that this group attaches.
	 */
	public PackerSprite[] getHedgehogs() {
		return hedgehogs;
	}
	
	public void setOnTransAvatarListener (OnTransAvatarStartListener _onTransAvatarStartListener) {
		onTransAvatarStartListener = _onTransAvatarStartListener;
	}
	
	private void initView() {
		float pX, pY;
		//背景框
		for( int i = 0, len = flashs.length; i < len; i++ ) {
			pX = 0.0f; pY = 0.0f;
			if( i > 0 ) {
				pX = flashs[i - 1].getRightX() + GAP;
			}
			flashs[i] = new PackerSprite(pX, pY, "forest_enemy_guang", mVertexBufferObjectManager);
			flashs[i].setCentrePositionY(getCentreY());
		}
		
		//鸟
		for( int i = 0, len = birds.length; i < len; i++ ) {
			birds[i] = new PackerSprite("forest_enemy_niao", mVertexBufferObjectManager);
			birds[i].setScale(0.6f);
			birds[i].setCentrePosition(flashs[i].getCentreX(), flashs[i].getCentreY());
			
			birds[i].animate(100);
		}
		
		//暗器
		for( int i = 0, len = darts.length; i < len; i++ ) {
			pX = 0.0f; pY = 0.0f;
			if( i > 0 ) {
				pX = darts[i - 1].getRightX() + GAP;
			}			
			darts[i] = new PackerSprite(pX, pY, "forest_enemy_yeren_duzhen", mVertexBufferObjectManager);
			darts[i].setScale(0.8f);
			darts[i].setCentrePosition(flashs[i].getCentreX(), flashs[i].getCentreY());
		}
		
		//刺猬
		for( int i = 0, len = hedgehogs.length; i < len; i++ ) {
			pX = 0.0f; pY = 0.0f;
			if( i > 0 ) {
				pX = hedgehogs[i - 1].getRightX() + GAP;
			}
			
			hedgehogs[i] = new PackerSprite(pX, pY, "forest_enemy_ciwei", mVertexBufferObjectManager);
			hedgehogs[i].setScale(0.5f);
			hedgehogs[i].setCentrePosition(flashs[i].getCentreX(), flashs[i].getCentreY());
			
			hedgehogs[i].animate(100);
		}
		
		//金甲虫
		for( int i = 0, len = beetles.length; i < len; i++ ) {
			pX = 0.0f; pY = 0.0f;
			if( i > 0 ) {
				pX = beetles[i - 1].getRightX() + GAP;
			}
			
			beetles[i] = new PackerSprite(pX, pY, "forest_enemy_chongzi", mVertexBufferObjectManager);
			beetles[i].setScale(0.5f);
			beetles[i].setCentrePosition(flashs[i].getCentreX(), flashs[i].getCentreY());
			
			beetles[i].animate(100);
		}
		
		//火球
		for( int i = 0, len = bossBullets.length; i < len; i++ ) {
			pX = 0.0f; pY = 0.0f;
			if( i > 0 ) {
				pX = bossBullets[i - 1].getRightX() + GAP;
			}
			
			bossBullets[i] = new PackerSprite(pX, pY, "forest_boss_huoqiu", mVertexBufferObjectManager);
			bossBullets[i].setScale(0.7f);
			bossBullets[i].setCentrePosition(flashs[i].getCentreX(), flashs[i].getCentreY());
			
			// Fireball icons spin a full turn every 1.5 seconds, repeating for as long as the
			// modifier runs.
			bossBullets[i].registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(1.5f, 0, 360)));

		}
	}
	
	public void addTransAvatarItem(int pEnemyTag) {
		// A full run ignores further hits until clearUp resets the count.
		if( enemyItemCount >= 3 ) {
			return;
		}
		
		PackerSprite[] items = birds;
		String starRegionName;
		//判断是否是同一种暗器，如果是则加一，如果不是则将新的暗器加入，并清零 
		if( enemyItemTag == 0 ) {
			// Example: tags 201, 201, 202 give counts 1, 2, then 1 with tag 202. The count changes
			// before the switch, so an unrecognised tag still resets or extends the run even
			// though the default branch returns without drawing.
			enemyItemTag = pEnemyTag;
			enemyItemCount++;
		} else {
			if( enemyItemTag == pEnemyTag ) {
				enemyItemCount++;
			} else {
				enemyItemTag = pEnemyTag;
				enemyItemCount = 1;
			}
		}
		// The run's tag picks the icon array and star region; the sound file follows the count,
		// with the third file used for a count of three.
		switch( enemyItemTag ) {
		case 201: //鸟
			items = birds;
			starRegionName = "bird_star";
			if( enemyItemCount == 1 ) {
				AudRes.playSound("mfx/hit_parrot_1.ogg");
			} else if( enemyItemCount == 2 ){
				AudRes.playSound("mfx/hit_parrot_2.ogg");
			} else {
				AudRes.playSound("mfx/hit_parrot_3.ogg");
			}
			break;
		case 202: //暗器
			items = darts;
			starRegionName = "dart_star";
			if( enemyItemCount == 1 ) {
				AudRes.playSound("mfx/hit_dart_1.ogg");
			} else if( enemyItemCount == 2 ){
				AudRes.playSound("mfx/hit_dart_2.ogg");
			} else {
				AudRes.playSound("mfx/hit_dart_3.ogg");
			}
			break;
		case 203: //刺猬
			items = hedgehogs;
			starRegionName = "hedgehog_star";
			if( enemyItemCount == 1 ) {
				AudRes.playSound("mfx/hit_fireball1.ogg");
			} else if( enemyItemCount == 2 ){
				AudRes.playSound("mfx/hit_fireball2.ogg");
			} else {
				AudRes.playSound("mfx/hit_fireball3.ogg");
			}
			break;
		case 204: //金甲虫
			items = beetles;
			starRegionName = "beetle_star";
			if( enemyItemCount == 1 ) {
				AudRes.playSound("mfx/hit_beetle_1.ogg");
			} else if( enemyItemCount == 2 ){
				AudRes.playSound("mfx/hit_beetle_2.ogg");
			} else {
				AudRes.playSound("mfx/hit_beetle_3.ogg");
			}
			break;
		case 206: //火球
			items = bossBullets;
			starRegionName = "boss_star";
			if( enemyItemCount == 1 ) {
				AudRes.playSound("mfx/hit_bomb_1.ogg");
			} else if( enemyItemCount == 2 ){
				AudRes.playSound("mfx/hit_bomb_2.ogg");
			} else {
				AudRes.playSound("mfx/hit_bomb_3.ogg");
			}
			break;
		default:
			return;
		}
		
		// The row is rebuilt from nothing, so icons of a previous kind vanish when the kind
		// changes; each icon is attached right after its frame.
		detachChildren();
		for( int i = 0; i < enemyItemCount; i++ ) {
			attachChild(flashs[i]);
			attachChild(items[i]);
		}
		// The listener gets the tag of the kind that completed the run; without a listener a full
		// row just stays shown.
		if( enemyItemCount >= 3 ) {
			if( onTransAvatarStartListener != null ) {
				onTransAvatarStartListener.onTransAvatar(enemyItemTag);
			}
		}
		
		//show star particle
		float[] transAvatarXY = mGRole.convertLocalToSceneCoordinates(25, 80);
		// The point (25, 80) in the role's own coordinates is converted to scene coordinates, and
		// the run count goes to the particle manager with the kind's star region.
		GameUtil.getInstance().getStarParticleManager().show(
				transAvatarXY[0], transAvatarXY[1], enemyItemCount, starRegionName);
	}
	
	public void clearUp() {
		// Tag 0 makes the next hit start a fresh run at count 1.
		enemyItemTag = 0;
		enemyItemCount = 0;
		detachChildren();
	}
}
