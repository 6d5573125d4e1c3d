package com.rallavia.jump.game.entity;

/**
 * Callbacks for role state changes: start, death, jump, running toggle.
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
	 * 是否跑动状态
	 * @param isRunning true - 是跑动状态 false - 不是跑动状态
	 */
	public void onRoleRun(boolean isRunning);
}
