/*
 * Base for the pack and revive offers. A subclass constructor must call initView or initPackView
 * before show, because show and onClick use the content group and buttons built there. The buy
 * button hands the order to PayManager with this dialog as the callback, and onPaySucceed or
 * onPayFailed then closes or reopens the offer. Subclasses change what a close or a payment does
 * by overriding onClose and onPaid.
 */
package com.rallavia.jump.pay.diaolg;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.bottom.GBottom;
import com.rallavia.jump.pay.IPayConstant;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.pay.PayTextGroup;
import com.rallavia.jump.pay.Vo_Pay;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.ToastUtil;

/**
 * What the six offers share, in PropSinglePayDialog's manner: a content group (background, title,
 * close button, the goods each with "x" and its count, the pulsing buy button, the price) that
 * pops in on show. Buying disables the button and calls PayManager.pay; a paid answer plays
 * BUY_PROP, shows the toast, grants (onPaid) and closes; an unpaid one gives the button back.
 */
public abstract class GoodsPayDialog extends PayDialog implements
										ButtonSprite.OnClickListener,
										PayManager.IOnPayCallback, IPayConstant {

	protected PackerGroup mContentGroup;
	private ScaleButtonSprite btnCancel;
	protected ButtonSprite btnConfirm;

	private String mToast;// 支付成功提示
	private int mNum;// 显示的数量, 也是发放的数量

	public GoodsPayDialog(EntityGroup pParent, Vo_Pay pVoPay, String pToast) {
		super(pParent, pVoPay);
		mToast = pToast;
	}

	/**
	 * Builds the content; each of the goods is shown as its icon, "x" and pNum, in one row.
	 */
	protected void initView(String pTitleRegionName, int pNum, String... pGoodsRegionNames) {
		// Kept for addProps, so the count shown is the count granted.
		mNum = pNum;
		mContentGroup = new PackerGroup(0, 0, getScene());

		// 背景.
		AnimatedSprite bg = new AnimatedSprite(0, 0,
				"common_ui_m_dk", mVertexBufferObjectManager);
		mContentGroup.attachChild(bg);
		// The group takes the background's size first, so the centre used by every later child is
		// the background's centre.
		mContentGroup.setWrapSize();

		// 标题.
		PackerSprite title = new PackerSprite(100, 66,
				pTitleRegionName, mVertexBufferObjectManager);
		mContentGroup.attachChild(title);
		title.setCentrePositionX(mContentGroup.getCentreX());

		// “关闭”按钮.
		btnCancel = new ScaleButtonSprite(378, 42, "common_ui_x", mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnCancel);

		// 商品: 图标 x 数量, 一行居中.
		PackerGroup goods = new PackerGroup(0, title.getBottomY() + 5, 0, 0, getScene());
		// Each item starts 30 past the previous count. For example, an icon 60 wide at 0 puts its
		// "x" at 75, and the count starts at the right edge of the "x".
		float tX = 0;
		for (String tRegionName : pGoodsRegionNames) {
			PackerSprite icon = new PackerSprite(tX, 0, tRegionName, mVertexBufferObjectManager);
			goods.attachChild(icon);
			PackerSprite x = new PackerSprite(icon.getRightX() + 15, 0,
					"num_dialog_x", mVertexBufferObjectManager);
			x.setCentrePositionY(icon.getCentreY());
			goods.attachChild(x);
			NumberGroup num = new NumberGroup(x.getRightX(), 0, "num_dialog", 0, getScene());
			num.setNum(pNum);
			num.setCentrePositionY(x.getCentreY() - 2);
			goods.attachChild(num);
			tX = num.getRightX() + 30;
		}
		// The row is sized to its children only after all of them are placed, so centring uses the
		// full width.
		goods.setWrapSize();
		goods.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(goods);

		// “购买”按钮.
		btnConfirm = new ButtonSprite(134, goods.getBottomY() + 13,
				"common_ui_an_goumai", mVertexBufferObjectManager, this);
		btnConfirm.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(btnConfirm);
		// Pulses between scale 1 and 0.85, taking 0.6 s each way, until the button is pressed.
		btnConfirm.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.6f, 1f, 0.85f),
				new ScaleModifier(0.6f, 0.85f, 1f))));

		// 提示文字.
		PayTextGroup payTip = new PayTextGroup(getScene(), vo_Pay);
		payTip.setCentrePositionX(mContentGroup.getCentreX());
		payTip.setY(btnConfirm.getBottomY() + 5);
		mContentGroup.attachChild(payTip);

		// Centred on the dialog, then shrunk to 0.2 so it stays small until show grows it.
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		mContentGroup.setScale(0.2f);
		attachChild(mContentGroup);
	}

	/** The pack offers: shields and rushes, pNum of each. */
	protected void initPackView(int pNum) {
		initView("common_ui_djbzljg", pNum, "common_ui_hudun", "common_ui_chongji");
	}

	@Override
	public void show() {
		// Pops from 0.5 to 1.2, back to 0.9, and settles at 1, taking 0.2 s per stage and 0.6 s in
		// all.
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f, 0.5f, 1.2f),
				new ScaleModifier(0.2f, 1.2f, 0.9f),
				new ScaleModifier(0.2f, 0.9f, 1f)));
		super.show();
	}

	/** The close button. */
	protected void onClose() {
		// Subclasses override this when closing must do more; by default a close just cancels.
		cancel();
	}

	/** What a paid answer grants: by default the shown count of shields and of rushes. */
	protected void onPaid() {
		addProps();
	}

	/** Grants the shown count of shields and of rushes: stored, and in a run on the bottom bar. */
	private void addProps() {
		// Both counts grow by the same mNum; for example, 3 stored shields and an mNum of 5 store
		// 8.
		int shield = DataUtil.getPropShieldNum(getActivity()) + mNum;
		DataUtil.setPropShieldNum(getActivity(), shield);
		int rush = DataUtil.getPropRushNum(getActivity()) + mNum;
		DataUtil.setPropRushNum(getActivity(), rush);
		GBottom bottom = GameUtil.getInstance().getgBottom();
		// 菜单上没有底部栏.
		if (bottom != null) {
			bottom.propShield.updateNum(shield);
			bottom.propRush.updateNum(rush);
		}
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound(AudRes.BUTTON_ON);
		if (pButtonSprite == btnCancel) {
			onClose();
		} else if (pButtonSprite == btnConfirm) {
			// The button is disabled before paying so a second tap cannot start another order; its
			// pulse is stopped and its scale reset to 1.
			btnConfirm.setEnabled(false);
			btnConfirm.clearEntityModifiers();
			btnConfirm.setScale(1);
			PayManager.pay(vo_Pay, this);
		}
	}

	@Override
	public void onPaySucceed(Vo_Pay pVoPay) {
		// The grant comes before cancel, so any subclass cancel override runs after the goods are
		// added.
		onPaid();
		AudRes.playSound(AudRes.BUY_PROP);
		ToastUtil.showShortToast(getActivity(), mToast);
		cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVoPay) {
		// Re-enabled so the player can try again; the dialog stays open.
		btnConfirm.setEnabled(true);
	}
}
