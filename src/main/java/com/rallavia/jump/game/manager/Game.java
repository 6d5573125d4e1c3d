package com.rallavia.jump.game.manager;

import com.kk.entity.IEntity;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.IGameCycle;
import com.rallavia.jump.game.entity.common.Enemy;

/**
 * Placeholder until the issue "The run" writes the run's logic: it holds only what compiling needs.
 */
public class Game implements IGameCycle {
	private int score;

	public Game(GameScene pGameScene) {
	}

	public void startGame() {
	}

	public void resetGame() {
	}

	public void pauseGame() {
	}

	public void resumeGame() {
	}

	public void endGame() {
	}

	public void onExitGame() {
	}

	public void onRoleJump() {
	}

	public int getScore() {
		return score;
	}

	public void removeEnemy(IEntity pEnemy) {
	}

	public void addAwardScore(Enemy pEnemy) {
	}

	public void playExplodeEf(float pX, float pY, String pRegionName) {
	}

	public void onRoleReadDead() {
	}

	public void onRoleDead() {
	}
}
