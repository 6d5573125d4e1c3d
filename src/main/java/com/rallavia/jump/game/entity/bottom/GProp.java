/*
 * Builds a prop widget from a button in the given texture region, plus a count frame 43 px right
 * of and 2 px above it. A number label is centred on the frame's y, and setWrapSize then sizes the
 * group to fit. Clicks go to whatever listener setOnClickListener passes on. updateNum recentres
 * the label on the frame because its width changes with the digit count.
 */
package com.rallavia.jump.game.entity.bottom;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;

public class GProp extends PackerGroup {

	/**
	 * 新建一个道具
	 * 
	 * @param propRegionName
	 *            传入道具名称
	 */
	public GProp(float pX, float pY, Scene pScene, String propRegionName) {
		super(pX, pY, 0, 0, pScene);
		this.propRegionName = propRegionName;
		initView();
		setWrapSize();
	}

	/**
	 * This initializer runs after super() and before the constructor body, so the name assigned in
	 * the constructor replaces it before initView reads it.
	 */
	private String propRegionName = "";
	private ButtonSprite btn_prop;
	private PackerSprite num_frame;
	private NumberGroup num_prop;

	public ButtonSprite getBtn_prop() {
		return btn_prop;
	}

	public GProp(Scene pScene, String propRegionName) {
		this(0, 0, pScene, propRegionName);
	}

	public void setBtnEnabled(boolean pEnabled) {
		btn_prop.setEnabled(pEnabled);
	}

	private void initView() {
		btn_prop = new ButtonSprite(0, 0, propRegionName, mVertexBufferObjectManager);
		// num_frame背景图大小要和按钮居中排列
		num_frame = new PackerSprite(btn_prop.getX() + 43, btn_prop.getY()-2, "common_ui_an_sz",
				mVertexBufferObjectManager);
		num_prop = new NumberGroup("num_prop",getScene());
		num_prop.setCentrePositionY(num_frame.getCentreY());
		attachChild(btn_prop);
		attachChild(num_frame);
		attachChild(num_prop);

	}
	/**
	 * 设置道具按钮的点击监听
	 */
	public void setOnClickListener(ButtonSprite.OnClickListener propOnClickListener) {
			btn_prop.setOnClickListener(propOnClickListener);
	}
	/**
	 * 更新数字
	 */
	public void updateNum(int num){
		num_prop.setNum(num);
		num_prop.setCentrePositionX(num_frame.getCentreX());
	}
}
