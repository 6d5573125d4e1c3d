package com.rallavia.jump.game.manager;

import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.entity.forest.Beetle;
import com.rallavia.jump.game.entity.forest.Bird;
import com.rallavia.jump.game.entity.forest.ChomperObstacle;
import com.rallavia.jump.game.entity.forest.ForestLine;
import com.rallavia.jump.game.entity.forest.HedgehogOnLine;
import com.rallavia.jump.game.entity.forest.Shield;
import com.rallavia.jump.game.entity.forest.SnakeObstacle;
import com.rallavia.jump.game.entity.forest.ThornObstacle;
import com.rallavia.jump.game.entity.forest.WildMan;

/**
 * Despite the name, every getter builds a new instance; nothing is cached or reused.
 */
public class CacheFactory {
	private GameScene mGameScene;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	/**
	 * The VBO manager is read from the scene once. Entities that need the scene get mGameScene,
	 * and the others get only the manager.
	 */
	public CacheFactory(GameScene pGameScene) {
		mGameScene = pGameScene;
		mVertexBufferObjectManager = pGameScene.getVertexBufferObjectManager();
	}
	
	/**
	 * 创建ThornObstacle
	 * @param pY bottom的Y值
	 * @param isLeft 往左or右
	 * @return
	 */
	public ThornObstacle getThornObstacle(float pY, boolean isLeft){
		return new ThornObstacle(pY,
				isLeft, mVertexBufferObjectManager);
	}
	
	/**
	 * pY is passed unchanged to the new ForestLine.
	 */
	public ForestLine getForestLine(float pY) {
		return new ForestLine(pY, mVertexBufferObjectManager);
	}

	/**
	 * This is built from the scene rather than from the VBO manager.
	 */
	public HedgehogOnLine getHedgehogOnLine(float pY) {
		return new HedgehogOnLine(pY, mGameScene);
	}
	
	/**
	 * 创建WildMan
	 * @param pY bottom的Y值
	 * @param isLeft 往左or右
	 * @return
	 */
	public WildMan getWildMan(float pY, boolean isLeft){
		return new WildMan(pY, isLeft,mGameScene);
	}
	
	/**
	 * 创建SnakeObstacle
	 * @param pY bottom的Y值
	 * @param isLeft 往左or右
	 * @return
	 */
	public SnakeObstacle getSnakeObstacle(float pY, boolean isLeft){
		return new SnakeObstacle(pY,
				isLeft, mVertexBufferObjectManager);
	}
	
	/**
	 * 创建Bird
	 * @param isLeft 往左or右
	 * @param pGame
	 * @return
	 */
	public Bird getBird(boolean isLeft, Game pGame){
		// Birds take no Y value; they receive the Game instance instead.
		return new Bird(isLeft, pGame, mVertexBufferObjectManager);
	}
	
	/**
	 * 创建Beetle
	 * @param isLeft
	 * @param pGame
	 * @return
	 */
	public Beetle getBeetle(boolean isLeft, Game pGame){
		// The only factory call that passes both the Game instance and the scene.
		return new Beetle(isLeft, pGame,mGameScene,mVertexBufferObjectManager);
	}
	
	/**
	 * 创建Shield
	 * @param pY
	 * @param isLeft
	 * @return
	 */
	public Shield getShield(float pY,boolean isLeft){
		return new Shield(pY, isLeft, mVertexBufferObjectManager);
	}
	
	/**
	 * 创建ChomperObstacle
	 * @param pY
	 * @param isLeft
	 * @return
	 */
	public ChomperObstacle getChomperObstacle(float pY,boolean isLeft){
		return new ChomperObstacle(pY,
				isLeft, mVertexBufferObjectManager);
	}
}
