/*
 * Three hooks a level implements to pick monster probability, next Y and type.
 */
package com.rallavia.jump.game.produceEnemy;

public interface ILevelMonsterProduce {
	/**
	 * 决定某个位置的怪兽产生概率
	 * */
	void enemyProduceProbability();

	/**
	 * 计算下次产生怪兽的位置
	 * */
	long computeNextY();

	/**
	 * 决定这个位置要产生什么怪兽
	 * */
	void decideEnemy();

}
