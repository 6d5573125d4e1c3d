/*
 * Base for the payment dialogs: a DialogGroup placed on a parent group that keeps the Vo_Pay it
 * sells for subclasses to read.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.basic.dialog.DialogGroup;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 支付对话框基类: 显示在 pParent 上, 保存它所售的计费对象.
 */
public class PayDialog extends DialogGroup {
	protected Vo_Pay vo_Pay;

	public PayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent);
		vo_Pay = pVoPay;
	}
}
