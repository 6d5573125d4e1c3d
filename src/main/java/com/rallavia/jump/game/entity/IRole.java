package com.rallavia.jump.game.entity;

/**
 * Callbacks for role state changes: start, death, jump, landing.
 */
public interface IRole {
	/**
	 * 角色开始
	 */
	public void onRoleBegin();
	
	/**
	 * 角色死亡
	 */
	public void onRoleDead();
	
	/**
	 * 跳跃
	 */
	public void onRoleJump();
	
	/**
	 * 落地跑动
	 * @param isLeft true - 落在左墙 false - 落在右墙
	 */
	public void onRoleRun(boolean isLeft);
}
