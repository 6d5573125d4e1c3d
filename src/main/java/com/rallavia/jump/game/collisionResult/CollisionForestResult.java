/*
 * Decides, once per pass, what each forest enemy touching the player does to the game, based on
 * the role's current state. collisionResult is the entry point: it filters out dead and
 * post-transform states, then sends every enemy to collisionTrans (avatar sprite tests) or
 * collisionDefault (role rectangle tests). Both end in killEnemy, which scores, removes and
 * explodes the enemy, or in checkCollisionResult, which lets an active shield absorb the hit or
 * starts the role's death. Wild men may also fire darts and hedgehogs may speed up inside these
 * same checks, so enemy behaviour advances only while this class is being called.
 */
package com.rallavia.jump.game.collisionResult;

import com.kk.entity.IEntity;
import com.kk.entity.primitive.Rectangle;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.game.entity.common.Obstacle;
import com.rallavia.jump.game.entity.forest.Beetle;
import com.rallavia.jump.game.entity.forest.Bird;
import com.rallavia.jump.game.entity.forest.BossBullet;
import com.rallavia.jump.game.entity.forest.DartSprite;
import com.rallavia.jump.game.entity.forest.Hedgehog;
import com.rallavia.jump.game.entity.forest.HedgehogOnLine;
import com.rallavia.jump.game.entity.forest.Shield;
import com.rallavia.jump.game.entity.forest.WildMan;
import com.rallavia.jump.game.entity.forest.WildManSprite;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.game.transAvatar.TransAvatar;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.RandomUtil;

import java.util.ArrayList;

/**
 * Resolves contacts between the role and forest enemies. The outcome depends on the role state:
 * STATE_RUN means a hit is harmful, STATE_JUMP means the role kills what it touches, and
 * STATE_TRANS means the transformed avatar's sprite kills on contact.
 */
public class CollisionForestResult {

	/**
	 * The role's state and collision rectangle are read afresh on every branch, so a state change
	 * made during one pass affects the enemies checked after it.
	 */
	private GRole mGRole;
	private Game mGame;
	/**
	 * Singleton taken once in the constructor and used only to collect transformation tags from
	 * kills made in STATE_JUMP.
	 */
	private GameUtil mGameUtil;

	public CollisionForestResult(Game pGame, GRole pGRole) {
		mGame = pGame;
		mGRole = pGRole;
		mGameUtil = GameUtil.getInstance();
	}

	/**
	 * Expects the current list of live enemies; an empty list does nothing. Each enemy is tested
	 * once per call, so this must run every frame for contacts and wild man shots to be noticed.
	 */
	public void collisionResult(ArrayList<IEntity> enemies) {

		// STATE_DEAD, STATE_READ_DEAD and STATE_TRANS_AFTER skip all collision checks
		if (mGRole.getRole_state() == GRole.STATE_DEAD || mGRole.getRole_state() == GRole.STATE_READ_DEAD
				|| mGRole.getRole_state() == GRole.STATE_TRANS_AFTER) {
			return;
		}
		// In STATE_TRANS only the avatar's collision sprite is tested. With no avatar, nothing is
		// checked this pass.
		if (mGRole.getRole_state() == GRole.STATE_TRANS) {
			TransAvatar transAvatar = mGRole.getTransAvatar();
			if (transAvatar != null) {
				PackerSprite collisionSprite = transAvatar.getCollisionSprite();
				// Iterating from the last index down keeps the loop valid if a kill removes the
				// current entry from this same list.
				for (int i = enemies.size() - 1; i >= 0; i--) {
					IEntity pEnemy = enemies.get(i);
					collisionTrans(collisionSprite, pEnemy);
				}
			}
		} else {
			for (int i = enemies.size() - 1; i >= 0; i--) {
				IEntity pEnemy = enemies.get(i);
				collisionDefault(pEnemy);
			}
		}
	}

	private void collisionTrans(PackerSprite collisionSprite, IEntity pEnemy) {
		if (pEnemy instanceof Obstacle) {
			Obstacle enemy = (Obstacle) pEnemy;
			if (collisionSprite.collidesWith(enemy)) {
				killEnemy(enemy, "forest_enemy_sy");
			}
		} else if (pEnemy instanceof HedgehogOnLine) {
			Hedgehog hedgehog = ((HedgehogOnLine) pEnemy).getHedgehog();// 滚动的刺球
			if (collisionSprite.collidesWith(hedgehog)) {
				killEnemy(hedgehog, "forest_enemy_ciqiu");
			}
		} else if (pEnemy instanceof WildMan) {
			// The shot check runs before any contact test, so a wild man can fire even on a pass
			// where the avatar kills it.
			checkIsWildManShoot(pEnemy);

			WildManSprite wildManSprite = ((WildMan) pEnemy).getWildManSprite();
			DartSprite dartSprite = ((WildMan) pEnemy).getDartSprite();
			// Body and dart are tested in an else-if, so at most one of them is killed per pass,
			// with the body taking priority.
			if (collisionSprite.collidesWith(wildManSprite)) {
				killEnemy(wildManSprite, "forest_enemy_sy");
			} else if (collisionSprite.collidesWith(dartSprite)) {
				killEnemy(dartSprite, "forest_enemy_zhen");
			}
		} else if (pEnemy instanceof Bird) {// 鸟
			Bird bird = (Bird) pEnemy;
			if (collisionSprite.collidesWith(bird)) {
				killEnemy(bird, "forest_enemy_yumao");
			}
		} else if (pEnemy instanceof Beetle) {// 独角虫
			Beetle beetle = (Beetle) pEnemy;
			if (collisionSprite.collidesWith(beetle)) {
				killEnemy(beetle, "forest_enemy_cb");
			}
		} else if (pEnemy instanceof BossBullet) {
			BossBullet bossBullet = (BossBullet) pEnemy;
			if (collisionSprite.collidesWith(bossBullet)) {
				killEnemy(bossBullet, "forest_boss_huoqiuhua");
			}
		} else if (pEnemy instanceof Shield) {// 盾
			// A shield is not killed by the avatar; it falls through to the normal pickup path,
			// which tests the role's own rectangle.
			collisionDefault(pEnemy);
		}
	}

	private void checkIsWildManShoot(IEntity pEnemy) {
		float[] coordinates = pEnemy.convertLocalToSceneCoordinates(0, 0);
		// Harder tiers need a larger scene Y before firing and pass a smaller speed factor; for
		// example, at score 9000 a wild man fires once its Y exceeds a value drawn from 120 to
		// 140, and a draw of 15 gives shootDart 1.5f.
		if (mGame.getScore() < 5000) {
			if (coordinates[1] > RandomUtil
					.getRandom(50, 60)) {
				((WildMan) pEnemy).shootDart(RandomUtil.getRandom(16, 18) * .1f);
			}
		} else if (mGame.getScore() < 8000) {
			if (coordinates[1] > RandomUtil
					.getRandom(60, 70)) {
				((WildMan) pEnemy).shootDart(RandomUtil.getRandom(15, 17) * .1f);
			}
		} else if (mGame.getScore() < 10000) {
			if (coordinates[1] > RandomUtil
					.getRandom(120, 140)) {
				((WildMan) pEnemy).shootDart(RandomUtil.getRandom(14, 16) * .1f);
			}
		} else {
			if (coordinates[1] > RandomUtil
					.getRandom(140, 150)) {
				((WildMan) pEnemy).shootDart(RandomUtil.getRandom(13, 14) * .1f);
			}
		}
	}

	/**
	 * Obstacles and the wild man's body only matter in STATE_RUN. In STATE_JUMP they are ignored,
	 * while the other enemies are killed.
	 */
	private void collisionDefault(IEntity pEnemy) {
		if (pEnemy instanceof Obstacle) {
			Obstacle enemy = (Obstacle) pEnemy;
			if (mGRole.getRole_state() == GRole.STATE_RUN
					&& mGRole.getCollisionRect().collidesWith(enemy)) {
				checkCollisionResult(enemy, "forest_enemy_sy");// 灌木丛
			}
		} else if (pEnemy instanceof HedgehogOnLine) {
			HedgehogOnLine hedgehogOnLine = (HedgehogOnLine) pEnemy;
			Hedgehog hedgehog = hedgehogOnLine.getHedgehog();// 滚动的刺球
			// Only above 10000 points: a hedgehog that has not yet changed speed gets a new X
			// velocity from 200 to 300 once its scene Y passes a random threshold from 200 to 400.
			if (mGame.getScore() > 10000) {
				float[] coordinates = hedgehog.convertLocalToSceneCoordinates(
						0, 0);
				if (!hedgehogOnLine.hasChangeSpeed
						&& coordinates[1] > RandomUtil
								.getRandom(200, 400)) {
					hedgehogOnLine.setVelocityX(RandomUtil.getRandom(200, 300));
				}
			}
			if (mGRole.getCollisionRect().collidesWith(hedgehog)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					checkCollisionResult(hedgehog, "forest_enemy_ciqiu");
				} else if (mGRole.getRole_state() == GRole.STATE_JUMP) {
					killEnemy(hedgehog, "forest_enemy_ciqiu");
				}
			}
		} else if (pEnemy instanceof WildMan) {
			checkIsWildManShoot(pEnemy);
			WildManSprite wildManSprite = ((WildMan) pEnemy).getWildManSprite();
			DartSprite dartSprite = ((WildMan) pEnemy).getDartSprite();
			Rectangle dartCollision = ((WildMan) pEnemy).getDartCollision();
			// As in collisionTrans, a body contact hides any dart contact on the same pass.
			if (mGRole.getCollisionRect().collidesWith(wildManSprite)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					checkCollisionResult(wildManSprite, "forest_enemy_sy");
				}
			} else if (mGRole.getCollisionRect().collidesWith(dartSprite)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					// In STATE_RUN a dart must also overlap its own collision rectangle to count. In
					// STATE_JUMP, overlap with the sprite alone kills it.
					if (mGRole.getCollisionRect().collidesWith(dartCollision)) {
						checkCollisionResult(dartSprite, "forest_enemy_zhen");
					}
				} else if (mGRole.getRole_state() == GRole.STATE_JUMP) {
					killEnemy(dartSprite, "forest_enemy_zhen");
				}
			}
		} else if (pEnemy instanceof Bird) {// 鸟
			Bird bird = (Bird) pEnemy;
			if (mGRole.getCollisionRect().collidesWith(bird)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					checkCollisionResult(bird, "forest_enemy_yumao");
				} else if (mGRole.getRole_state() == GRole.STATE_JUMP) {
					killEnemy(bird, "forest_enemy_yumao");
				}
			}
		} else if (pEnemy instanceof Beetle) {// 独角虫
			Beetle beetle = (Beetle) pEnemy;
			if (mGRole.getCollisionRect().collidesWith(beetle)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					checkCollisionResult(beetle, "forest_enemy_cb");
				} else if (mGRole.getRole_state() == GRole.STATE_JUMP) {
					killEnemy(beetle, "forest_enemy_cb");
				}
			}
		} else if (pEnemy instanceof BossBullet) {
			BossBullet bossBullet = (BossBullet) pEnemy;
			if (mGRole.getCollisionRect().collidesWith(bossBullet)) {
				if (mGRole.getRole_state() == GRole.STATE_RUN) {
					checkCollisionResult(bossBullet, "forest_boss_huoqiuhua");
				} else if (mGRole.getRole_state() == GRole.STATE_JUMP) {
					killEnemy(bossBullet, "forest_boss_huoqiuhua");
				}
			}
		} else if (pEnemy instanceof Shield) {// 盾
			Shield shield = (Shield) pEnemy;
			if (mGRole.getCollisionRect().collidesWith(shield)) {
				// Picking up a shield works in both STATE_RUN and STATE_JUMP (and in STATE_TRANS
				// through collisionTrans); the shield is removed both from the scene and from the
				// game's enemy tracking.
				mGRole.setShieldOnOrOff(true);
				shield.detachSelf();
				mGame.removeEnemy(shield);
			}
		}
	}

	private void killEnemy(Enemy pEnemy, String pEfRegionName) {
		// The centre point is read while the enemy is still attached, so the explosion appears
		// where it stood in the scene.
		float[] coordinates = pEnemy.convertLocalToSceneCoordinates(
				pEnemy.getWidthHalf(), pEnemy.getHeightHalf());
		// Score is awarded before detaching, while the enemy object is still fully in play.
		mGame.addAwardScore(pEnemy);
		pEnemy.detachSelf();
		mGame.removeEnemy(pEnemy);
		mGame.playExplodeEf(coordinates[0],
				coordinates[1], pEfRegionName);
		// The tag is collected only in STATE_JUMP. A kill from STATE_RUN through the shield adds
		// nothing here.
		if (mGRole.getRole_state() == GRole.STATE_JUMP) {
			mGameUtil.getgTransAvatar()
					.addTransAvatarItem(pEnemy.getTag());
		} else if (mGRole.getRole_state() == GRole.STATE_TRANS) {
			AudRes.playSound("mfx/hit_fireball1.ogg");
		}
	}

	private void checkCollisionResult(Enemy pEnemy, String pEfRegionName) {
		// An active shield absorbs exactly one harmful hit: the enemy dies as if jumped on
		// (without a tag) and the shield switches off.
		if (mGRole.isOnShield()) {
			AudRes.playSound("mfx/hit_fireball2.ogg");
			killEnemy(pEnemy, pEfRegionName);
			mGRole.setShieldOnOrOff(false);
		} else {
			// Without a shield the hit is fatal; the game is told to enter the role's pre-death
			// handling.
			mGame.onRoleReadDead();
		}
	}

}
