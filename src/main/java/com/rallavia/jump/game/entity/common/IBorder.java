package com.rallavia.jump.game.entity.common;

/**
 * 新关卡移动相关
 */
public interface IBorder {
	/**
	 * 设置关卡
	 */
	public void setLevel();

}
