/*
 * Declares a single method through which an enemy reports its score.
 */
package com.rallavia.jump.game.entity;

public interface IEnemy {
	public int getScore();
}
