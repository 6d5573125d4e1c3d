/*
 * Pack offer whose every close ends the run; a successful payment also closes through cancel, so
 * buying ends the run too.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 失败礼包 ("303"), after the lose dialog: closing it, paid or not, ends the run.
 */
public class GameFailGiftDialog extends GoodsPayDialog {
	public GameFailGiftDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "道具已增加");
		initPackView(PROP_PAY_GIFT_GAME_FAIL_NUM);
	}

	@Override
	public void cancel() {
		super.cancel();
		GameUtil.getInstance().getGame().endGame();
	}
}
