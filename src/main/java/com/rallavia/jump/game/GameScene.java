/*
 * Game scene that, on creation, builds the game and dialog layers, registers them and a new Game
 * in the GameUtil singleton, attaches the layers and starts the game. Pause and resume switch the
 * scene's updates off and on, and destroy tells the Game to exit.
 */
package com.rallavia.jump.game;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.rallavia.jump.basic.PackerScene;
import com.rallavia.jump.game.layer.LDialogLayer;
import com.rallavia.jump.game.layer.LGameLayer;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.util.DataUtil;

public class GameScene extends PackerScene{
	
	// 界面逻辑层
	private LGameLayer mLGameLayer;
	private LDialogLayer mLDialogLayer;
	private Game mGame;
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		this.initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		// Both layers are registered and attached before the Game is built and started, so they
		// can already be fetched from GameUtil at that point.
		GameUtil mGameUtil = GameUtil.getInstance();
		// 界面逻辑层
		mLGameLayer = new LGameLayer(this);
		mGameUtil.setlGameLayer(mLGameLayer);
		this.attachChild(mLGameLayer);
		mLDialogLayer = new LDialogLayer(this);
		mGameUtil.setlDialogLayer(mLDialogLayer);
		this.attachChild(mLDialogLayer);
		
		mGame = new Game(this);
		mGameUtil.setGame(mGame);
		mGame.startGame();
	}
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		// 恢复更新
		this.setIgnoreUpdate(false);
	}
	
	@Override
	public void onScenePause() {
		super.onScenePause();
		// 暂停更新
		this.setIgnoreUpdate(true);
	}
	
	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		mGame.onExitGame();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回键
			// The pay dialog opens only when it isn't showing already and DataUtil.isHasNovice
			// returns true. In every case the back key counts as handled, so the default back
			// handling never runs.
			if(!PayManager.isPayDialogShow() && DataUtil.isHasNovice(this.getActivity())) {
				PayManager.showPayDialog(GameUtil.getInstance().getlDialogLayer(), "304");
			}
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
