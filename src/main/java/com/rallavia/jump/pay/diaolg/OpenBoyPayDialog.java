/*
 * Offer dialog that sells unlocking the boy role; once payment completes it tells the role-choice
 * group it sits on to unlock the boy.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.menu.dialog.SelectRoleDialog;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 解锁男孩 ("102"), opened on the role choice: once paid the boy is unlocked and chosen.
 */
public class OpenBoyPayDialog extends GoodsPayDialog {
	public OpenBoyPayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "角色已解锁");
		initView("common_ui_jiesuobt", PROP_PAY_OPEN_NUM, "game_xiaoren_boy");
	}

	/**
	 * The cast requires the dialog's parent to be a SelectRoleDialog; any other parent would throw
	 * ClassCastException when payment completes.
	 */
	@Override
	protected void onPaid() {
		// Shown on the role choice, which holds the boy.
		((SelectRoleDialog) getDialogParent()).getSelectRoleGroup().openBoy();
	}
}
