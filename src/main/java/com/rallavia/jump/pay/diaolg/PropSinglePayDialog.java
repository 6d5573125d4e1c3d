/*
 * Shows a modal dialog that sells one prop pack for a Vo_Pay product and credits the props when
 * payment succeeds. The constructor builds the layout once. show() pauses the game and plays a
 * pop-in scale, and cancel() closes the dialog and resumes the game, so both closing paths go
 * through cancel(). Tapping buy hands the product to PayManager.pay with this dialog as the
 * callback. onPaySucceed then credits the props and closes, while onPayFailed re-enables the buy
 * button.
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
import com.rallavia.jump.pay.IPayConstant;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.pay.PayTextGroup;
import com.rallavia.jump.pay.Vo_Pay;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.ToastUtil;

public class PropSinglePayDialog extends PayDialog implements 
										ButtonSprite.OnClickListener,
										PayManager.IOnPayCallback, IPayConstant {
	
	private PackerGroup mContentGroup;
	private ScaleButtonSprite btnCancel;
	private ButtonSprite btnConfirm;
	
	/**
	 * Holds the pack size shown next to the icon; onPaySucceed reads it back, so the displayed
	 * count is exactly what gets credited.
	 */
	private NumberGroup numProp;
	
	/**
	 * 道具单条付费对话框.
	 * @param pParent
	 * @param vo_Pay
	 */
	public PropSinglePayDialog(EntityGroup pParent, Vo_Pay vo_Pay){
		super(pParent, vo_Pay);
		initView();
	}
	
	/**
	 * Picks the icon and count from the product id. Any id other than 202 keeps the 201 defaults;
	 * for example, 202 gives the common_ui_chongji icon with 5 props.
	 */
	private void initView(){
		String propRegionName = "common_ui_hudun";
		int propNum = 5;
		if (vo_Pay.getProductId().equals("201")) {
			propRegionName = "common_ui_hudun";
			propNum = 5;
		} else if (vo_Pay.getProductId().equals("202")) {
			propRegionName = "common_ui_chongji";
			propNum = 5;
		}
		
		mContentGroup = new PackerGroup(0, 0, getScene());
		
		// 背景.
		AnimatedSprite bg = new AnimatedSprite(0, 0, 
				"common_ui_m_dk", mVertexBufferObjectManager);
		mContentGroup.attachChild(bg);
		// Sizes the group to the background first, because the later centring of the title and buy
		// button uses the group's centre.
		mContentGroup.setWrapSize();
				
		// 标题.
		PackerSprite word_jili = new PackerSprite(100, 66,
				"common_ui_djbzljg", mVertexBufferObjectManager);
		mContentGroup.attachChild(word_jili);
		word_jili.setCentrePositionX(mContentGroup.getCentreX());
		
		// “关闭”按钮.
		btnCancel = new ScaleButtonSprite(378, 42, "common_ui_x", mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnCancel);
		// 道具图标.
		PackerSprite prop = new PackerSprite(192, word_jili.getBottomY()+5,
						propRegionName, mVertexBufferObjectManager);
		mContentGroup.attachChild(prop);
		
		PackerSprite x = new PackerSprite(277, 99,
				"num_dialog_x", mVertexBufferObjectManager);
		mContentGroup.attachChild(x);
		x.setCentrePositionY(prop.getCentreY());
		
		numProp = new NumberGroup(
					x.getRightX(), 0, "num_dialog", 0, getScene());
		mContentGroup.attachChild(numProp);
		numProp.setCentrePositionY(x.getCentreY()-2);
		numProp.setNum(propNum);
		
		// “购买”按钮.
		btnConfirm = new ButtonSprite(134, prop.getBottomY()+13,
			"common_ui_an_goumai", mVertexBufferObjectManager, this);
		btnConfirm.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(btnConfirm);
		// Loops the buy button's scale from 1 to 0.85 and back, 0.6 seconds each way.
		SequenceEntityModifier sequence = new SequenceEntityModifier(
				new ScaleModifier(0.6f, 1f, 0.85f),
				new ScaleModifier(0.6f, 0.85f, 1f));
		LoopEntityModifier loop = new LoopEntityModifier(sequence);
		btnConfirm.registerEntityModifier(loop);
		
		// 提示文字.
		PayTextGroup mPayTip = new PayTextGroup(getScene(), vo_Pay);
		mPayTip.setCentrePositionX(btnConfirm.getCentreX());
		mPayTip.setY(btnConfirm.getBottomY()+5);
		mContentGroup.attachChild(mPayTip);
		
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		// Starts shrunk until show() runs its pop-in, whose first step begins at 0.5, so the
		// visible scale jumps from 0.2 to 0.5.
		mContentGroup.setScale(0.2f);
		attachChild(mContentGroup);
	}
	
	@Override
	public void show(){
		GameUtil.getInstance().getGame().pauseGame();
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1f);
		// Pop-in over 0.6 seconds in total: 0.5 up to 1.2, back to 0.9, then settling at 1.
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}
	
	@Override
	public void cancel(){
		super.cancel();
		GameUtil.getInstance().getGame().resumeGame();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound(AudRes.BUTTON_ON);
		if (pButtonSprite == btnCancel) {
			cancel();
		} else if (pButtonSprite == btnConfirm) {
			// Disabling blocks a second pay request while one is pending, and the pulse is stopped
			// with the scale reset to 1 so the button is not left mid-shrink.
			btnConfirm.setEnabled(false);
			btnConfirm.clearEntityModifiers();
			btnConfirm.setScale(1);
			PayManager.pay(vo_Pay, this);
		}
	}
	
	@Override
	public void onPaySucceed(Vo_Pay pVoPay) {
		if (vo_Pay.getProductId().equals("201")) {
			// The new total is the stored count plus the pack, e.g. 3 stored plus 5 gives 8, which
			// is saved and pushed to the bottom bar's counter.
			int num = DataUtil.getPropShieldNum(getActivity())+numProp.getNum();
			DataUtil.setPropShieldNum(getActivity(), num);
			GameUtil.getInstance().getgBottom().propShield.updateNum(num);
		} else if (vo_Pay.getProductId().equals("202")) {
			int num = DataUtil.getPropRushNum(getActivity())+numProp.getNum();
			DataUtil.setPropRushNum(getActivity(), num);
			GameUtil.getInstance().getgBottom().propRush.updateNum(num);
		}
		AudRes.playSound(AudRes.BUY_PROP);
		ToastUtil.showShortToast(getActivity(), "道具已增加");
		cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVoPay) {
		// Only re-enables buying so the player can retry; the dialog stays open.
		btnConfirm.setEnabled(true);
	}
}
