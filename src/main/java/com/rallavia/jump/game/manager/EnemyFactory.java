/*
 * Chooses and places what the role meets. Each time a wall section is filled, it builds three rows
 * from the bottom up; each frame, it may release one flier or the boss. Game calls fillBorder when
 * a section wraps above the other and calls onUpdate from its frame work, and both methods add
 * what they create to Game's enemy list so collisions see it. Row choice depends on mLastBlock,
 * carried from row to row and across sections, and on the score level read back from Game. In the
 * guide run, mNoviceThings records the sprites Game later points at.
 */
package com.rallavia.jump.game.manager;

import com.kk.entity.IEntity;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GBorder;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.game.entity.forest.BossDinosaur;
import com.rallavia.jump.game.entity.forest.HedgehogOnLine;
import com.rallavia.jump.game.layer.LEnemyMove;
import com.rallavia.jump.game.layer.LEnemyStatic;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.RandomUtil;

import java.util.ArrayList;

/**
 * 敌人工厂：每段墙转上来时放上敌人，并不时放出飞行的敌人。
 * <p>
 * A wall section holds three rows, one thing each, 265 apart; a section comes round 795 above the
 * other, so the rows keep that pitch from one section to the next. The rows are filled from the
 * bottom up, the order in which the role meets them, and the factory remembers which wall the last
 * row blocked, so that the role always has a way through:
 * <ul>
 * <li>a row that blocks a wall (an obstacle, a wild man, or a hedgehog kept to that wall's half of
 * its line) is followed by a free row or by one that blocks the same wall, never the other: two
 * blocked walls are at least two rows (530) apart, far more than the 214 the walls scroll during a
 * jump;</li>
 * <li>a hedgehog that walks its whole line comes only after a free row, and a free row follows it.</li>
 * </ul>
 * In the first run (the guide, {@code DataUtil.isHasNovice} false) it places only what the guide's
 * steps point at, a free row between each, and sends no fliers.
 */
public class EnemyFactory {

	/** 每段墙三行的顶部Y，自下而上 */
	private static final float[] ROW_Y = { 540, 275, 10 };
	/** 刺猬在线上行走的中点：左半边到不了右墙的角色，右半边到不了左墙的 */
	private static final int HEDGEHOG_MIDDLE_X = 162;
	/** The hedgehog stands 40 above its line. */
	private static final float HEDGEHOG_HEIGHT = 40;

	private static final int BLOCK_NONE = 0;
	private static final int BLOCK_LEFT = 1;
	private static final int BLOCK_RIGHT = 2;
	private static final int BLOCK_BOTH = 3;

	private static final String[] SNAKE_HISS = { AudRes.SNAKE_HISS_1, AudRes.SNAKE_HISS_2, AudRes.SNAKE_HISS_3 };

	/** 新手引导的行，自下而上：第4步的障碍、第5步的刺猬、第6步的障碍、第8步的护盾，各隔一行空线；之后都是空线 */
	private static final int[] NOVICE_ROWS = { 4, 0, 5, 0, 6, 0, 8 };

	private Game mGame;
	private CacheFactory mCacheFactory;
	private LEnemyStatic mLEnemyStatic;
	private BossDinosaur mBossDinosaur;

	// 上一行挡住的墙
	private int mLastBlock = BLOCK_NONE;
	// 当前飞行的鸟或甲虫
	private Enemy mFlier;
	// 距下一个飞行敌人的秒数
	private float mFlyWait = 3;

	// 第一局，新手引导
	private boolean isNovice;
	// 已放的引导行数
	private int mNoviceRow = 0;
	// 引导各步要指的东西，以步骤为下标
	private PackerSprite[] mNoviceThings = new PackerSprite[9];

	public EnemyFactory(Game pGame, GameScene pGameScene) {
		mGame = pGame;
		mCacheFactory = new CacheFactory(pGameScene);
		mLEnemyStatic = GameUtil.getInstance().getlEnemyStatic();
		mBossDinosaur = GameUtil.getInstance().getBossDinosaur();
		// isNovice is fixed for this factory's life; Game's startGame builds a new factory for
		// each run.
		isNovice = !DataUtil.isHasNovice(pGameScene.getActivity());
	}

	/**
	 * 新手引导第4、5、6、8步要指的东西：障碍、刺猬、障碍、护盾
	 */
	public PackerSprite getNoviceThing(int pStep) {
		// An entry stays null until the guide row for that step has been placed, and steps that
		// have no thing are never set.
		return mNoviceThings[pStep];
	}

	/**
	 * 给一段墙放上敌人，并加入游戏的敌人列表
	 */
	public void fillBorder(GBorder pGBorder, ArrayList<IEntity> pEnemies) {
		LEnemyMove lEnemyMove = pGBorder.getLEnemyMove();
		// ROW_Y runs bottom to top, which is what lets mLastBlock describe the row just below the
		// one being built.
		for (float y : ROW_Y) {
			IEntity enemy = isNovice ? produceNoviceRow(y) : produceRow(y);
			lEnemyMove.attachChild(enemy);
			pEnemies.add(enemy);
		}
	}

	private IEntity produceRow(float pY) {
		int lastBlock = mLastBlock;
		// mLastBlock is cleared first, so a shield or a free line leaves no block for the next
		// row; only the blocking branches set it again.
		mLastBlock = BLOCK_NONE;
		// One draw picks the row kind by threshold: below 10 a shield, below 35 a free line, below
		// 55 a hedgehog, below 70 a wild man, otherwise an obstacle. For example, 40 after a free
		// row gives a hedgehog walking the whole line.
		int chance = RandomUtil.getRandom(0, 99);
		if (chance < 10) {
			// 护盾，放在没被挡住的一侧
			boolean isLeft = lastBlock == BLOCK_RIGHT
					|| (lastBlock != BLOCK_LEFT && RandomUtil.getPercent(50));
			return mCacheFactory.getShield(pY, isLeft);
		}
		// After a full-line hedgehog (BLOCK_BOTH), every kind that would block a wall is replaced
		// by a free line.
		if (chance < 35 || lastBlock == BLOCK_BOTH) {
			return mCacheFactory.getForestLine(pY);
		}
		// 挡墙的一侧与上一行相同
		boolean isLeft;
		if (lastBlock == BLOCK_NONE) {
			isLeft = RandomUtil.getPercent(50);
		} else {
			isLeft = lastBlock == BLOCK_LEFT;
		}
		mLastBlock = isLeft ? BLOCK_LEFT : BLOCK_RIGHT;
		if (chance < 55) {
			HedgehogOnLine hedgehogOnLine = mCacheFactory.getHedgehogOnLine(pY + HEDGEHOG_HEIGHT);
			// After a free row, the hedgehog walks the whole line and blocks both walls. After a
			// blocked row, it is kept to the half beside that wall: right limit 162 for the left
			// wall, left limit 163 for the right wall, so the two halves never share a point.
			if (lastBlock == BLOCK_NONE) {
				mLastBlock = BLOCK_BOTH;
			} else if (isLeft) {
				hedgehogOnLine.setRight_x(HEDGEHOG_MIDDLE_X);
			} else {
				hedgehogOnLine.setLeft_x(HEDGEHOG_MIDDLE_X + 1);
			}
			// A higher level picks an earlier entry. With four entries, a score of 6000 gives
			// level 1 and index 2, and a score of 10000 gives level 3 and index 0. SPEEDS needs at
			// least four entries, and ANIMATE_DURATIONS at least as many as SPEEDS.
			int index = HedgehogOnLine.SPEEDS.length - 1 - getLevel();
			hedgehogOnLine.startMove(HedgehogOnLine.SPEEDS[index], HedgehogOnLine.ANIMATE_DURATIONS[index]);
			return hedgehogOnLine;
		}
		if (chance < 70) {
			return mCacheFactory.getWildMan(pY, isLeft);
		}
		switch (RandomUtil.getRandom(0, 2)) {
		case 0:
			return mCacheFactory.getThornObstacle(pY, isLeft);
		case 1:
			return mCacheFactory.getChomperObstacle(pY, isLeft);
		default:
			AudRes.playSound(SNAKE_HISS[RandomUtil.getRandom(0, 2)]);
			return mCacheFactory.getSnakeObstacle(pY, isLeft);
		}
	}

	/**
	 * 新手引导的一行。角色只在引导的点击时跳，遇到这些东西时都在左墙上：开跑时、第5步跳回后、第7步折返后，
	 * 所以障碍和护盾都放在左墙。
	 */
	private IEntity produceNoviceRow(float pY) {
		// Rows past the table, and its zero entries, fall to the default free line; the counter
		// keeps growing across sections.
		int step = mNoviceRow < NOVICE_ROWS.length ? NOVICE_ROWS[mNoviceRow] : 0;
		mNoviceRow++;
		switch (step) {
		case 4:
		case 6:
			mNoviceThings[step] = mCacheFactory.getThornObstacle(pY, true);
			return mNoviceThings[step];
		case 5:
			// 刺猬站在线的中间不走，角色从右墙跳向左墙时正好撞上
			HedgehogOnLine hedgehogOnLine = mCacheFactory.getHedgehogOnLine(pY + HEDGEHOG_HEIGHT);
			// startMove is never called, so the hedgehog stays at x 162. The hedgehog sprite is
			// stored rather than its line, because Game measures the sprite's position.
			hedgehogOnLine.getHedgehog().setX(HEDGEHOG_MIDDLE_X);
			mNoviceThings[step] = hedgehogOnLine.getHedgehog();
			return hedgehogOnLine;
		case 8:
			mNoviceThings[step] = mCacheFactory.getShield(pY, true);
			return mNoviceThings[step];
		default:
			return mCacheFactory.getForestLine(pY);
		}
	}

	/**
	 * 分数等级，与CollisionForestResult相同：5000、8000、10000分各升一级
	 */
	private int getLevel() {
		// Each boundary belongs to the higher level: 4999 gives 0, 5000 gives 1, and 10000 or more
		// gives 3.
		int score = mGame.getScore();
		if (score < 5000) {
			return 0;
		} else if (score < 8000) {
			return 1;
		} else if (score < 10000) {
			return 2;
		}
		return 3;
	}

	/**
	 * 每帧调用：上一个飞行的敌人(鸟、甲虫或首领)离开后，隔2到5秒再放出一个
	 */
	public void onUpdate(float pSecondsElapsed, ArrayList<IEntity> pEnemies) {
		// 新手引导时没有飞行的敌人
		if (isNovice) {
			return;
		}
		// The countdown runs only while no flier is attached and the boss is hidden, so each wait
		// is measured from when the last one left.
		if ((mFlier != null && mFlier.hasParent()) || mBossDinosaur.isShow()) {
			return;
		}
		mFlyWait -= pSecondsElapsed;
		if (mFlyWait > 0) {
			return;
		}
		// The next wait is drawn now, before the kind is chosen, and it starts counting down only
		// after this flier has gone.
		mFlyWait = RandomUtil.getRandom(2, 5);
		boolean isLeft = RandomUtil.getPercent(50);
		int chance = RandomUtil.getRandom(0, 99);
		// Below 20 brings the boss, below 60 a bird, otherwise a beetle. The boss is not kept in
		// mFlier; its own isShow holds back the next flier.
		if (chance < 20) {
			mFlier = null;
			mBossDinosaur.show(isLeft);
			return;
		}
		if (chance < 60) {
			mFlier = mCacheFactory.getBird(isLeft, mGame);
		} else {
			mFlier = mCacheFactory.getBeetle(isLeft, mGame);
		}
		mLEnemyStatic.attachChild(mFlier);
		pEnemies.add(mFlier);
	}
}
