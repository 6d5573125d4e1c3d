/*
 * Forest-level monster producer whose three hooks are empty and whose computeNextY always returns
 * 0.
 */
package com.rallavia.jump.game.produceEnemy;

/**
 * 森林关卡怪兽产生器
 */
public class ForestProduce implements ILevelMonsterProduce{

	@Override
	public void enemyProduceProbability() {
		
	}

	@Override
	public long computeNextY() {
		return 0;
	}

	@Override
	public void decideEnemy() {
	}

}
