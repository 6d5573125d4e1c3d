/*
 * Builds and shows the game-over dialog, with a background, title, best score row, current score
 * row and a confirm button. Every element is placed inside one content group so the whole panel
 * can be centred and scaled as a unit. show fills in the two scores, plays a pop-in scale
 * animation and then displays the dialog. Pressing confirm closes it and opens the pay dialog on
 * the shared dialog layer with code "303".
 */
package com.rallavia.jump.game.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.dialog.DialogGroup;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;

public class LoseDialog extends DialogGroup implements ButtonSprite.OnClickListener {

	private NumberGroup nBestScore, nCurrent;
	/**
	 * Holds every visible part of the dialog; scaling this group animates the whole panel at once.
	 */
	private EntityGroup mContentGroup;
	private ButtonSprite btn_Confirm;

	public LoseDialog(EntityGroup pParent) {
		super(pParent);
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(0, 0, getScene());

		AnimatedSprite bg = new AnimatedSprite(0, 0, "common_ui_s_dk",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(bg);
		// First wrap sizes the group to the background alone, so the button below is centred on
		// the background width.
		mContentGroup.setWrapSize();

		PackerSprite word_titel = new PackerSprite(92, -20,
				"common_ui_tongguanshibaibt", mVertexBufferObjectManager);
		word_titel.setCentrePositionX(bg.getCentreX());
		mContentGroup.attachChild(word_titel);

		btn_Confirm = new ButtonSprite(124, 203, "common_ui_an_quedi",
				mVertexBufferObjectManager, this);
		btn_Confirm.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(btn_Confirm);

		AnimatedSprite lose_best = new AnimatedSprite(64, 77, "common_ui_lszg",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(lose_best);

		nBestScore = new NumberGroup(lose_best.getRightX() + 5, 0, "game_ui_s",
				0, getScene());
		nBestScore.setCentrePositionY(lose_best.getCentreY());
		mContentGroup.attachChild(nBestScore);

		AnimatedSprite lose_current = new AnimatedSprite(64, 145, "common_ui_dqfs",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(lose_current);

		nCurrent = new NumberGroup(lose_current.getRightX() + 5, 0,
				"game_ui_s", 0, getScene());
		nCurrent.setCentrePositionY(lose_current.getCentreY());
		mContentGroup.attachChild(nCurrent);

		// Wrapped again after all children are added, because the title sits at y -20 and other
		// parts may reach past the background, then centred in the dialog.
		mContentGroup.setWrapSize();
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		// The scale centre is reset after repositioning so scaling happens about the panel's new
		// middle rather than an old origin.
		mContentGroup.resetScaleCenter();

		mContentGroup.setScale(0.2f);

		attachChild(mContentGroup);
	}

	public void show(int bestScore, int currentScore) {
		AudRes.playSound("mfx/fail.ogg");
		updateData(bestScore, currentScore);

		// Three 0.2 second steps give a 0.6 second bounce: 0.5 to 1.2 (overshoot), 1.2 to 0.9,
		// then 0.9 to rest at 1.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1,
				step2, step3));

		super.show();
	}

	private void updateData(int bestScore, int currentScore) {
		nBestScore.setNum(bestScore);
		nCurrent.setNum(currentScore);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		AudRes.playSound("mfx/button.ogg");

		// Every button press plays the click sound, but only the confirm button closes the dialog
		// and opens the pay dialog.
		if (btn_Confirm == pButtonSprite) {
			cancel();
			PayManager.showPayDialog(GameUtil.getInstance()
					.getlDialogLayer(), "303");
		}
	}

}
