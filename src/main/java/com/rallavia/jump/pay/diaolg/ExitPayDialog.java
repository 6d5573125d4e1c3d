/*
 * Shows the shield and rush pack with an added exit button. Buying and closing work as in
 * GoodsPayDialog, and the exit button finishes the activity.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 退出 ("305"), from the Back key on the menu: its exit button, beside the buy button, ends the
 * game.
 */
public class ExitPayDialog extends GoodsPayDialog {
	private ButtonSprite btnExit;

	public ExitPayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "道具已增加");
		initPackView(PROP_PAY_EXIT_NUM);
		// “退出”按钮, 与“购买”并排.
		btnExit = new ButtonSprite(0, btnConfirm.getY(),
				"common_ui_an_tuichu", mVertexBufferObjectManager, this);
		// The buy button's right edge sits 10 left of centre and the exit button's left edge 10
		// right of it, leaving a 20-pixel gap.
		btnExit.setX(mContentGroup.getWidthHalf() + 10);
		btnConfirm.setRightPositionX(mContentGroup.getWidthHalf() - 10);
		mContentGroup.attachChild(btnExit);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The parent call plays the click sound and matches neither of its own buttons for
		// btnExit.
		super.onClick(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pButtonSprite == btnExit) {
			getActivity().finish();
		}
	}
}
