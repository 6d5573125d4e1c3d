/*
 * Pack offer whose size and pausing depend on whether the product id is the in-game gift. The run
 * is paused on show and resumed on any close, including after a payment, since onPaySucceed ends
 * in cancel.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 礼包: "301" on the menu, "302" in a run, where the game is paused while it shows.
 */
public class GiftDialog extends GoodsPayDialog {
	private boolean mInGame;

	public GiftDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "道具已增加");
		mInGame = vo_Pay.getProductId().equals(PAY_ITEM_GAME_GIFT);
		initPackView(mInGame ? PROP_PAY_GIFT_GAME_NUM : PROP_PAY_GIFT_MENU_NUM);
	}

	@Override
	public void show() {
		if (mInGame) {
			GameUtil.getInstance().getGame().pauseGame();
		}
		super.show();
	}

	@Override
	public void cancel() {
		super.cancel();
		if (mInGame) {
			GameUtil.getInstance().getGame().resumeGame();
		}
	}
}
