/*
 * Runs the role picker inside the select-role dialog: two character buttons and a start button.
 * The choice is stored through DataUtil as a bought flag and a selected-girl flag. It is shown by
 * tile indices: 1 marks the selected role, 0 an unselected one, and 2 the boy while he is not
 * bought. Tapping an unbought boy opens a payment dialog, and openBoy marks him bought and selects
 * him. startGame leaves the menu for the game scene.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerButton;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.menu.dialog.SelectRoleDialog;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

public class SelectRoleGroup extends PackerGroup implements ButtonSprite.OnClickListener {

	private SelectRoleDialog mSelectRoleDialog;

	private ScaleButtonSprite btn_girl, btn_boy;
	private PackerButton btn_start;

	public PackerButton getBtn_start() {
		return btn_start;
	}

	public ScaleButtonSprite getBtn_girl() {
		return btn_girl;
	}

	public SelectRoleGroup(SelectRoleDialog pSelectRoleDialog) {
		super(480, 500, pSelectRoleDialog.getScene());
		mSelectRoleDialog = pSelectRoleDialog;
		initView();
		setWrapSize();
		// updateStatus needs the buttons from initView, so it runs last.
		updateStatus();
	}

	private void updateStatus() {
		if (DataUtil.isBuyBoy(getActivity())) {
			btn_boy.setCurrentTileIndex(0);
			if (DataUtil.isSelectGirl(getActivity())) {
				btn_girl.setCurrentTileIndex(1);
			} else {
				btn_boy.setCurrentTileIndex(1);
			}
		} else {// 没有买
			// Without the boy bought, the stored choice is forced to the girl to match her tile.
			btn_girl.setCurrentTileIndex(1);
			DataUtil.setSelectGirl(getActivity(), true);
			btn_boy.setCurrentTileIndex(2);
		}
	}

	private void initView() {
		PackerSprite title = new PackerSprite(0, 0,
				"common_xzjs_bt", mVertexBufferObjectManager);
		title.setCentrePositionX(getCentreX());

		btn_girl = new ScaleButtonSprite(0, 162, "common_xz_girl",
				mVertexBufferObjectManager, this);
		btn_girl.setScaleNum(0.99f);

		btn_boy = new ScaleButtonSprite(204, 169, "common_xz_boy",
				mVertexBufferObjectManager, this);
		btn_boy.setScaleNum(0.99f);
		// The boy button is right-aligned to the group's edge; the name labels are then centred
		// over each button.
		btn_boy.setRightPositionX(getRightX());

		PackerSprite girl_word = new PackerSprite(26, 71, "common_luoli",
				mVertexBufferObjectManager);
		girl_word.setCentrePositionX(btn_girl.getCentreX());
		PackerSprite boy_word = new PackerSprite(249, 71, "common_xiaozi",
				mVertexBufferObjectManager);
		boy_word.setCentrePositionX(btn_boy.getCentreX());

		// Start sits directly under the girl button, at her bottom Y, centred across the group.
		btn_start = new PackerButton(0, btn_girl.getBottomY(),
				"common_ui_an_kaishiyouxi", mVertexBufferObjectManager, this);
		btn_start.setCentrePositionX(getCentreX());

		attachChild(title);
		attachChild(girl_word);
		attachChild(boy_word);

		attachChild(btn_girl);
		attachChild(btn_boy);
		attachChild(btn_start);
	}

	public void openBoy() {
		DataUtil.setBuyBoy(getActivity(), true);
		selectBoy();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pButtonSprite == btn_girl) {
			AudRes.playSound("mfx/select.ogg");
			if (DataUtil.isBuyBoy(getActivity())) {
				// A tap on the already selected girl only plays the sound; otherwise her tile is
				// set and the choice is saved.
				if (!DataUtil.isSelectGirl(getActivity())) {// 当前未选中布吉岛
					btn_girl.setCurrentTileIndex(1);
					btn_boy.setCurrentTileIndex(0);
					DataUtil.setSelectGirl(getActivity(), true);
				}
			} else {// 如果没有购买，现在点击时就会选中
				if (!DataUtil.isSelectGirl(getActivity())) {// 当前未选中布吉岛
					btn_girl.setCurrentTileIndex(1);
					DataUtil.setSelectGirl(getActivity(), true);
				}
			}
		} else if (pButtonSprite == btn_boy) {
			if (DataUtil.isBuyBoy(getActivity())) {
				AudRes.playSound("mfx/select.ogg");
				if (DataUtil.isSelectGirl(getActivity())) {
					selectBoy();
				}
			} else {// 弹出买
				// No select sound here; the dialog and the string "102" go to PayManager.
				PayManager.showPayDialog(mSelectRoleDialog, "102");
			}
		} else if (pButtonSprite == btn_start) {
			startGame();
		}
	}

	private void selectBoy() {
		btn_boy.setCurrentTileIndex(1);
		btn_girl.setCurrentTileIndex(0);
		DataUtil.setSelectGirl(getActivity(), false);
	}

	public void startGame() {
		// The cast assumes this group lives in a MenuScene. Order: the sounds and music switch,
		// the game scene starts, the dialog closes, and first-time players get the help dialog
		// shown in place.
		MenuScene mMenuScene = (MenuScene) getScene();
		AudRes.playSound("mfx/button.ogg");
		AudRes.pauseMusic("mfx/bgm_lobby.ogg");
		AudRes.playMusic("mfx/backgroud.ogg");
		mMenuScene.startScene(GameScene.class);
		mSelectRoleDialog.cancel();// 关闭对话框
		if (!DataUtil.isHasNovice(getActivity()))
			mMenuScene.getMenuLayer().mHelpDialog.showInPlace();
	}
}
