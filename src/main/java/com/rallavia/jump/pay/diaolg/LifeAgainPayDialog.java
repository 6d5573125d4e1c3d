/*
 * Revive offer opened by Game when the role is about to die. Its icon follows the selected
 * character, paying calls resetGame instead of granting props, and closing calls onRoleDead.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.pay.Vo_Pay;
import com.rallavia.jump.util.DataUtil;

/**
 * 复活 ("101"), opened by Game as the role is about to die: paid, the run goes on; closed, the role
 * dies.
 */
public class LifeAgainPayDialog extends GoodsPayDialog {
	public LifeAgainPayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "复活成功");
		initView("common_ui_fuhuobt", PROP_PAY_FUHUO_NUM,
				DataUtil.isSelectGirl(getActivity()) ? "game_xiaoren" : "game_xiaoren_boy");
	}

	@Override
	protected void onClose() {
		// cancel runs first, so the dialog is closed before onRoleDead resumes play for the fall.
		cancel();
		GameUtil.getInstance().getGame().onRoleDead();
	}

	@Override
	protected void onPaid() {
		GameUtil.getInstance().getGame().resetGame();
	}
}
