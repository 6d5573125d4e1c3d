package com.rallavia.jump.menu;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.rallavia.jump.basic.PackerScene;
import com.rallavia.jump.pay.PayManager;

/**
 * @Description: 菜单场景
 */
public class MenuScene extends PackerScene
 {

	private MenuLayer mMenuLayer;
	
	public MenuLayer getMenuLayer() {
		return mMenuLayer;
	}
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		mMenuLayer = new MenuLayer(this);
		attachChild(mMenuLayer);
	}
	
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		// Updates are skipped while paused and resume here.
		setIgnoreUpdate(false);
	}



	@Override
	public void onScenePause() {
		super.onScenePause();
		setIgnoreUpdate(true);
	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is always consumed. It does nothing while a pay dialog is up (the unlock offer
			// sits on the role choice, which must not close under it), closes an open dialog, and
			// otherwise opens the pay dialog.
			if (PayManager.isPayDialogShow() || mMenuLayer.onKeyDown()) {
				return true;
			}
			PayManager.showPayDialog(mMenuLayer, "305");
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}

		
	}
}
