/*
 * Builds the game layer from an LBackGround, which is registered with GameUtil at once, and a
 * GBottom whose bottom edge sits 5 units past the layer's bottom. The GBottom is attached second,
 * so it draws over the background.
 */
package com.rallavia.jump.game.layer;

import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerLayer;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.bottom.GBottom;

public class LGameLayer extends PackerLayer {

	private LBackGround mLBackGround;
	private GBottom mGBottom;
	
	public LGameLayer(Scene pScene) {
		super(pScene);

		initView();
	}

	private void initView() {
		mLBackGround = new LBackGround(getScene());
		GameUtil.getInstance().setlBackGround(mLBackGround);
		mGBottom = new GBottom(getScene());
		mGBottom.setBottomPositionY(getBottomY() + 5);
		
		attachChild(mLBackGround);
		attachChild(mGBottom);
	}
}
