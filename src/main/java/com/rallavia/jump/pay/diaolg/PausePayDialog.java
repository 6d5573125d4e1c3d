/*
 * Pause offer shown during a run: it wraps GoodsPayDialog's own show and cancel, so showing it
 * pauses the game and cancelling it resumes play.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.pay.Vo_Pay;

/**
 * 暂停 ("304"), from the pause button or the Back key in a run: the game is paused until it
 * closes.
 */
public class PausePayDialog extends GoodsPayDialog {
	public PausePayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay, "道具已增加");
		initPackView(PROP_PAY_PAUSE_NUM);
	}

	@Override
	public void show() {
		// The run is paused before the dialog appears, so it is already stopped when the offer is
		// on screen.
		GameUtil.getInstance().getGame().pauseGame();
		super.show();
	}

	@Override
	public void cancel() {
		super.cancel();
		// The game resumes only after the base cancel has closed the dialog.
		GameUtil.getInstance().getGame().resumeGame();
	}
}
