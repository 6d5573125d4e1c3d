package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * Placeholder until the issue "The offers" writes it: it holds only what compiling needs.
 */
public class PausePayDialog extends PayDialog {
	public PausePayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay);
	}
}
