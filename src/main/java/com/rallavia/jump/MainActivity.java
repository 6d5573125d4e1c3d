/*
 * Starts the game as an Android activity. It sets up a portrait pixel-perfect engine with a
 * desired size of 480 and a ZoomCamera, loads only the loading-screen textures, and then hands
 * control to LoadScene. Payment and Umeng game analytics start in onCreate. Background music and
 * analytics follow onResume and onPause. onDestroy releases the game and payment singletons and
 * then kills its own process.
 */
package com.rallavia.jump;

import android.os.Bundle;

import com.kk.engine.camera.ZoomCamera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.PixelPerfectMode;
import com.kk.engine.options.ScreenOrientation;
import com.kk.res.RegionRes;
import com.kk.ui.activity.GameActivity;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.loading.LoadScene;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.IConstant;
import com.umeng.analytics.game.UMGameAgent;

public class MainActivity extends GameActivity implements IConstant{
	
	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		//初始化根据高度缩放
		PixelPerfectEngineOptions mPixelPerfectEngineOptions = new PixelPerfectEngineOptions(this,ZoomCamera.class);
        mPixelPerfectEngineOptions.setDesiredSize(480.0f);
        mPixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
        mPixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
        
		return mPixelPerfectEngineOptions;
	}

	@Override
	protected void onLoadResources() {
		// Only the loading atlas is loaded before the first scene; once this finishes,
		// onLoadComplete starts LoadScene.
		RegionRes.loadTexturesFromAssets("gfx/loading.xml");
	}

	@Override
	protected void onLoadComplete() {
		startScene(LoadScene.class);
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		//初始化支付
		PayManager.init(this);
		
		//友盟统计
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);
		
	}
	
	@Override
	protected synchronized void onResume() {
		// Music restarts at half volume each time the activity resumes, and onPause turns it off,
		// so the two calls are paired.
		AudRes.onMusic(0.5f);//背景音乐
		
		//友盟统计
		UMGameAgent.onResume(this);
		super.onResume();
	}
	@Override
	protected void onPause() {
		AudRes.offMusic();
		
		//友盟统计
		UMGameAgent.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameUtil.getInstance().destroy();
		PayManager.destroy();
		
		//友盟统计
		UMGameAgent.onKillProcess(this);
		// Killing its own process ends the app outright after the cleanup above, so no static game
		// state carries into a later launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
