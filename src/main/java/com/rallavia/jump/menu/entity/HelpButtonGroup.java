/*
 * Builds a help button for the settings fan-out: the shared round background with a help icon on
 * top, whose click opens the menu layer's help dialog.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.menu.MenuLayer;

public class HelpButtonGroup extends PackerGroup implements
		ButtonSprite.OnClickListener {

	private ScaleButtonSprite btn_help;
	private MenuLayer mMenuLayer;

	public HelpButtonGroup(MenuLayer pMenuLayer) {
		super(pMenuLayer.getScene());
		mMenuLayer = pMenuLayer;
		initView();
		// Sizing runs after initView so the group's bounds wrap the background and icon already
		// attached.
		setWrapSize();
	}

	private void initView() {

		PackerSprite btn_bg = new PackerSprite("menu_btn_common",
				mVertexBufferObjectManager);
		// 帮助
		btn_help = new ScaleButtonSprite(0, 0, "menu_icon_help",
				mVertexBufferObjectManager, this);

		attachChild(btn_bg);
		attachChild(btn_help);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		mMenuLayer.mHelpDialog.show();
	}
}
