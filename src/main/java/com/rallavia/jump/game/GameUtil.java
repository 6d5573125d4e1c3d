/*
 * Process-wide registry for the current game's layers, entities, managers and the Game itself, so
 * any code can reach them through getInstance without passing them around. GameScene fills the
 * game layer, dialog layer and Game slots during setup. Each slot is a plain field with a getter
 * and setter and no checks. finish clears every slot but keeps the instance, and destroy also
 * drops the instance. Getters return null for slots that were never set or have been cleared.
 */
package com.rallavia.jump.game;

import com.rallavia.jump.game.entity.AddScoreNumBlue;
import com.rallavia.jump.game.entity.AddScoreNumGolden;
import com.rallavia.jump.game.entity.GBorder;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.GTransAvatar;
import com.rallavia.jump.game.entity.background.GBackGroundInside;
import com.rallavia.jump.game.entity.background.GBackGroundOutside;
import com.rallavia.jump.game.entity.bottom.GBottom;
import com.rallavia.jump.game.entity.forest.BossDinosaur;
import com.rallavia.jump.game.layer.LBackGround;
import com.rallavia.jump.game.layer.LDialogLayer;
import com.rallavia.jump.game.layer.LEnemyStatic;
import com.rallavia.jump.game.layer.LGameLayer;
import com.rallavia.jump.game.manager.EnemyFactory;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.game.manager.StarParticleManager;
import com.rallavia.jump.game.transAvatar.TransBeetle;
import com.rallavia.jump.game.transAvatar.TransBird;
import com.rallavia.jump.game.transAvatar.TransBoss;
import com.rallavia.jump.game.transAvatar.TransHedgehog;
import com.rallavia.jump.game.transAvatar.TransRush;
import com.rallavia.jump.game.transAvatar.TransWildMan;

public class GameUtil {
	
	/**
	 * The shared instance; null before the first getInstance call and again after destroy.
	 */
	private static GameUtil mGameUtil;
	
	private LGameLayer lGameLayer;// 游戏主层
	private LDialogLayer lDialogLayer;// 游戏对话框主层
	private LBackGround lBackGround;// 背景主层
	private GBorder gBorderTop;
	private GBorder gBorderBottom;
	private GRole gRole;// 角色层
	private GBackGroundInside gBackGroundInside;// 层间背景
	private GBackGroundOutside gBackGroundOutside;// 层间深处背景
	private LEnemyStatic lEnemyStatic;// 静态敌人层
	private EnemyFactory enemyFactory;// 敌人工厂
	private GTransAvatar gTransAvatar;// 变身道具层
	private TransBird transBird;// 变身鸟
	private TransHedgehog transHedgehog;// 变身刺猬
	private TransWildMan transWildMan;// 变身野人
	private TransBeetle transBeetle;// 变身甲壳虫
	private TransRush transRush;// 变身冲刺
	private BossDinosaur bossDinosaur;// 首领BOSS
	private TransBoss transBoss;// 变身首领
	private GBottom gBottom;// 底部
	private Game game;// 逻辑处理类
	private StarParticleManager starParticleManager;
	private AddScoreNumBlue addScoreNumBlue;
	private AddScoreNumGolden addScoreNumGolden;
	
	private GameUtil() {
		
	}
	
	/**
	 * Creates the instance lazily on first call. After destroy, the next call builds a fresh
	 * instance with every slot null.
	 */
	public static GameUtil getInstance() {
		if(null == mGameUtil) {
			mGameUtil = new GameUtil();
		}
		return mGameUtil;
	}
	
	/**
	 * 移除所有引用
	 */
	public void finish(){
		// Nulls all 23 stored references but keeps the singleton, so getters return null until the
		// setters run again. A new slot must be added here as well, or it will outlive the game it
		// belongs to.
		this.lGameLayer = null;
		this.lBackGround = null;
		this.gBorderTop = null;
		this.gBorderBottom = null;
		this.gBackGroundInside = null;
		this.gBackGroundOutside = null;
		this.lEnemyStatic = null;
		this.gRole = null;
		this.enemyFactory = null;
		this.gTransAvatar = null;
		this.transBird = null;
		this.transHedgehog = null;
		this.transWildMan = null;
		this.transBeetle = null;
		this.bossDinosaur = null;
		this.transBoss = null;
		this.transRush = null;
		this.gBottom = null;
		this.game = null;
		this.lDialogLayer = null;
		this.starParticleManager = null;
		this.addScoreNumBlue = null;
		this.addScoreNumGolden = null;
	}
	
	// 移除所有引用，还原加载状态
	public void destroy() {
		// Runs finish first, so any caller still holding the old instance sees only nulls. Then it
		// clears the static, so getInstance builds a new one.
		this.finish();
		mGameUtil = null;
	}

	/**
	 * Null until GameScene.initView stores its layer, and again after finish or destroy.
	 */
	public LGameLayer getlGameLayer() {
		return lGameLayer;
	}

	/**
	 * Overwrites any earlier layer without detaching or otherwise releasing it.
	 */
	public void setlGameLayer(LGameLayer lGameLayer) {
		this.lGameLayer = lGameLayer;
	}

	public LBackGround getlBackGround() {
		return lBackGround;
	}

	public void setlBackGround(LBackGround lBackGround) {
		this.lBackGround = lBackGround;
	}

	public GBorder getgBorderTop() {
		return gBorderTop;
	}

	public void setgBorderTop(GBorder gBorderTop) {
		this.gBorderTop = gBorderTop;
	}

	public GBorder getgBorderBottom() {
		return gBorderBottom;
	}

	public void setgBorderBottom(GBorder gBorderBottom) {
		this.gBorderBottom = gBorderBottom;
	}

	public GRole getgRole() {
		return gRole;
	}

	public void setgRole(GRole gRole) {
		this.gRole = gRole;
	}

	public GBackGroundInside getgBackGroundInside() {
		return gBackGroundInside;
	}

	public void setgBackGroundInside(GBackGroundInside gBackGroundInside) {
		this.gBackGroundInside = gBackGroundInside;
	}

	public GBackGroundOutside getgBackGroundOutside() {
		return gBackGroundOutside;
	}

	public void setgBackGroundOutside(GBackGroundOutside gBackGroundOutside) {
		this.gBackGroundOutside = gBackGroundOutside;
	}

	public EnemyFactory getEnemyFactory() {
		return enemyFactory;
	}

	public void setEnemyFactory(EnemyFactory enemyFactory) {
		this.enemyFactory = enemyFactory;
	}

	public LEnemyStatic getlEnemyStatic() {
		return lEnemyStatic;
	}

	public void setlEnemyStatic(LEnemyStatic lEnemyStatic) {
		this.lEnemyStatic = lEnemyStatic;
	}

	public GTransAvatar getgTransAvatar() {
		return gTransAvatar;
	}

	public void setgTransAvatar(GTransAvatar gTransAvatar) {
		this.gTransAvatar = gTransAvatar;
	}

	public TransBird getTransBird() {
		return transBird;
	}

	public void setTransBird(TransBird transBird) {
		this.transBird = transBird;
	}

	public TransHedgehog getTransHedgehog() {
		return transHedgehog;
	}

	public void setTransHedgehog(TransHedgehog transHedgehog) {
		this.transHedgehog = transHedgehog;
	}

	public TransWildMan getTransWildMan() {
		return transWildMan;
	}

	public void setTransWildMan(TransWildMan transWildMan) {
		this.transWildMan = transWildMan;
	}

	public TransBeetle getTransBeetle() {
		return transBeetle;
	}

	public void setTransBeetle(TransBeetle transBeetle) {
		this.transBeetle = transBeetle;
	}

	public BossDinosaur getBossDinosaur() {
		return bossDinosaur;
	}

	public void setBossDinosaur(BossDinosaur bossDinosaur) {
		this.bossDinosaur = bossDinosaur;
	}

	/**
	 * Null until GameScene.initView stores the Game it is about to start.
	 */
	public Game getGame() {
		return game;
	}

	/**
	 * GameScene.initView calls this before startGame on the same Game, so the Game is already
	 * registered when it starts.
	 */
	public void setGame(Game game) {
		this.game = game;
	}

	public TransBoss getTransBoss() {
		return transBoss;
	}

	public void setTransBoss(TransBoss transBoss) {
		this.transBoss = transBoss;
	}

	public GBottom getgBottom() {
		return gBottom;
	}

	public void setgBottom(GBottom gBottom) {
		this.gBottom = gBottom;
	}

	/**
	 * GameScene's back-key handler passes this layer to the pay dialog, so it is null there if
	 * finish has run before a back key arrives.
	 */
	public LDialogLayer getlDialogLayer() {
		return lDialogLayer;
	}

	public void setlDialogLayer(LDialogLayer lDialogLayer) {
		this.lDialogLayer = lDialogLayer;
	}

	public StarParticleManager getStarParticleManager() {
		return starParticleManager;
	}

	public void setStarParticleManager(StarParticleManager starParticleManager) {
		this.starParticleManager = starParticleManager;
	}

	public AddScoreNumBlue getAddScoreNumBlue() {
		return addScoreNumBlue;
	}

	public void setAddScoreNumBlue(AddScoreNumBlue addScoreNumBlue) {
		this.addScoreNumBlue = addScoreNumBlue;
	}

	public AddScoreNumGolden getAddScoreNumGolden() {
		return addScoreNumGolden;
	}

	public void setAddScoreNumGolden(AddScoreNumGolden addScoreNumGolden) {
		this.addScoreNumGolden = addScoreNumGolden;
	}

	public TransRush getTransRush() {
		return transRush;
	}

	public void setTransRush(TransRush transRush) {
		this.transRush = transRush;
	}
	
}
