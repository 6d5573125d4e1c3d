package com.rallavia.jump.game;

/**
 * 游戏生命周期
 */
public interface IGameCycle {
	
	// 开始游戏
	public void startGame();
	
	// 重置游戏
	public void resetGame();
	
	// 暂停游戏
	public void pauseGame();
	
	// 恢复游戏
	public void resumeGame();
	
	// 结束游戏
	public void endGame();
	
	// 退出游戏
	public void onExitGame();
}
