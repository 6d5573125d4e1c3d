/*
 * Shows a splash screen with a progress bar while menu resources load. A background thread loads
 * textures, fonts and audio, then sets a volatile flag. An update handler fills the bar by a fixed
 * step each frame and clips it to the matching width. It moves to MenuScene only when the bar
 * reads 100 and the flag is set. The bar's pace is thus a minimum time, and a slow load holds the
 * bar at full.
 */
package com.rallavia.jump.loading;

import com.kk.content.SceneBundle;
import com.kk.engine.handler.IUpdateHandler;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;
import com.rallavia.jump.basic.CutPackerGroup;
import com.rallavia.jump.basic.PackerScene;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.res.Fnt;

public class LoadScene extends PackerScene implements Runnable{
	
	/**
	 * Progress percentage added on each engine update.
	 */
	private final byte step = 1;
	
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	private CutPackerGroup innerGroup;
	/**
	 * Full width of the inner bar, captured once; it is the width shown at 100 percent.
	 */
	private float innerWidth;
	
	//加载进度
	private int currProgress;
	
	/**
	 * Written by the loader thread and read in the update handler, so volatile makes the write
	 * visible across threads.
	 */
	private volatile boolean isLoadOver;

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		
		initView();
		loadRes();
		initEvent();
	}
	
	private void initView(){
		PackerSprite bg = new PackerSprite("common_doaing_BJ", mVertexBufferObjectManager);
		
		PackerSprite logo = new PackerSprite(0, 50, "menu_logo", mVertexBufferObjectManager);
		logo.setCentrePositionX(getCentreX());
		
		PackerSprite progressDown = new PackerSprite("common_ui_jindut_d", mVertexBufferObjectManager);
		progressDown.setCentrePosition(getCentreX(), getCentreY() + 60);
		
		PackerSprite progressInner = new PackerSprite(0, 0, "common_ui_jindut_g", mVertexBufferObjectManager);
		// The clipping group sits at the background bar's top-left and takes the inner sprite's
		// size, so the fill lines up with the frame.
		innerGroup = new CutPackerGroup(progressDown.getX(), progressDown.getY(), progressInner.getWidth(), progressInner.getHeight(), this);
		innerGroup.attachChild(progressInner);
		innerWidth = innerGroup.getWidth();
		
		PackerSprite wordLoading = new PackerSprite(0, progressDown.getBottomY() + 20, "common_ui_loading", mVertexBufferObjectManager);
		wordLoading.setCentrePositionX(progressDown.getCentreX());
		
		attachChild(bg);
		attachChild(logo);
		attachChild(progressDown);
		attachChild(innerGroup);
		attachChild(wordLoading);
	}
	
	private void loadRes(){
		// Loads off the update thread so the bar keeps moving; run() below does the work.
		new Thread(this).start();
	}

	@Override
	public void run() {
		
		RegionRes.loadTexturesFromAssets("gfx/menu_01.xml");
		RegionRes.loadTexturesFromAssets("gfx/menu_02.xml");
		RegionRes.loadTexturesFromAssets("gfx/menu_bg.xml");
		RegionRes.loadTexturesFromAssets("gfx/menu_help.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_01.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_02.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_03.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_04.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_05.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_06.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_07.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_08.xml");
		RegionRes.loadTexturesFromAssets("gfx/ui_09.xml");
			
		Fnt.loadFonts();
		
		AudRes.loadAudios(getActivity());
		
		// Set only after fonts and audio are loaded, so the menu never starts with part of its
		// resources missing.
		isLoadOver = true;
	}
	
	private void initEvent(){
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The bar advances one step per update, independent of real loading, and is capped
				// at 100.
				currProgress += step;
				if (currProgress >= 100) {
					currProgress = 100;
				}
				
				// Both must hold: if loading ends after 30 updates the bar still takes 70 more,
				// and if loading is slower the bar waits at 100.
				if (currProgress == 100 && isLoadOver) {
					startScene(MenuScene.class);
					finish();
				}
				
				// With innerWidth 300 and currProgress 50, 150 px of the bar is shown.
				float filledWidth = innerWidth * currProgress / 100f;
				
				// Shows only the first filledWidth pixels of the inner bar.
				innerGroup.setCutPostion(0, filledWidth);
			}
		});
	}
}
