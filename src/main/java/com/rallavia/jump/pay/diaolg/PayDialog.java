package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.basic.dialog.DialogGroup;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * Placeholder until the issue "The offers" writes the offers: it holds only what compiling needs.
 */
public class PayDialog extends DialogGroup {
	protected Vo_Pay vo_Pay;

	public PayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent);
		vo_Pay = pVoPay;
	}
}
