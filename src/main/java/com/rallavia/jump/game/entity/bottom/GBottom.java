/*
 * Builds a 480-wide bottom bar with shield and rush prop counters, a gift button and a pause
 * button, and registers itself as GameUtil's bottom bar. The role is read once from GameUtil in
 * the constructor, so GameUtil must hold it before a GBottom is built. Counts come from DataUtil
 * storage. In onClick, a click spends one stored item to turn the role's shield on or to request a
 * transform, and opens a pay dialog when the count is zero. A repeating 3-second timer may wiggle
 * the gift button on each tick.
 */
package com.rallavia.jump.game.entity.bottom;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.transAvatar.OnTransAvatarStartListener;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.IConstant;
import com.rallavia.jump.util.RandomUtil;

public class GBottom extends PackerGroup implements ButtonSprite.OnClickListener, IConstant {
	private GRole mGRole;
	private GameUtil mGameUtil = GameUtil.getInstance();

	/**
	 * Checked for null in onClick: if it was never set, a rush click still spends and saves one
	 * item but starts no transform.
	 */
	private OnTransAvatarStartListener onTransAvatarStartListener;

	public void setOnTransAvatarListener(
			OnTransAvatarStartListener onTransAvatarStartListener) {
		this.onTransAvatarStartListener = onTransAvatarStartListener;
	}

	private ScaleButtonSprite btn_pause;
	private ScaleButtonSprite btn_gift;

	public GProp propShield;
	public GProp propRush;

	private TimerHandler flashHandler;

	public GBottom(Scene pScene) {
		super(480, 66, pScene);
		mGameUtil.setgBottom(this);
		mGRole = mGameUtil.getgRole();

		initView();
		// This must follow initView, which creates propShield, because the bar takes that prop's
		// height.
		setHeight(propShield.getHeight());
		propShield.updateNum(DataUtil.getPropShieldNum(getActivity()));
		propRush.updateNum(DataUtil.getPropRushNum(getActivity()));
		// 动画
		flashHandler = new TimerHandler(3.0f, true, pTimerCallback);
		registerUpdateHandler(flashHandler);
	}

	private void initView() {
		propShield = new GProp(5.0f, 0, getScene(), "common_ui_an_hudun");
		// Rush sits 2 px right of the shield. The gift button sits 10 px right of rush and is
		// centred on its y. Pause is right-aligned 5 px inside the bar.
		propRush = new GProp(propShield.getRightX() + 2, 0, getScene(),
				"common_ui_an_chongci");
		btn_pause = new ScaleButtonSprite(0, 0, "common_zt",
				mVertexBufferObjectManager, this);
		btn_pause.setRightPositionX(getRightX() - 5.0f);
		btn_gift = new ScaleButtonSprite(10.0f + propRush.getRightX(), 0,
				"common_libao", mVertexBufferObjectManager, this);

		btn_gift.setCentrePositionY(propRush.getCentreY());
		attachChild(propShield);
		attachChild(propRush);
		attachChild(btn_gift);
		attachChild(btn_pause);

		// Pause and gift already received this listener through their constructors, so only the
		// two prop buttons are wired here.
		propShield.setOnClickListener(this);
		propRush.setOnClickListener(this);
	}

	public void setBtnEnabled(boolean pEnabled) {
		propShield.setBtnEnabled(pEnabled);
		propRush.setBtnEnabled(pEnabled);
	}

	/**
	 * 底部设置是否可点 ：设置按钮 ，giftOver
	 */
	public void setBottomEnabled(boolean pEnabled) {
		setBtnEnabled(pEnabled);
		btn_pause.setEnabled(pEnabled);
		btn_gift.setEnabled(pEnabled);
		// Besides being disabled, the gift button stops receiving updates, so a wiggle in progress
		// freezes until the bar is enabled again.
		btn_gift.setIgnoreUpdate(!pEnabled);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// 避免在冲刺和浮动状态下后，使用道具
		if (pButtonSprite == propShield.getBtn_prop()) {
			// A click while the shield is already on, or in STATE_DEAD, does nothing and opens
			// no dialog.
			if (!mGRole.isOnShield()){
			if (mGRole.getRole_state() != GRole.STATE_DEAD) {
				// The stored count, not the label, is what gets spent. For example, a stored 3
				// becomes 2 on both the label and in storage before the shield turns on.
				int propShieldNum = DataUtil.getPropShieldNum(getActivity());
				if (propShieldNum>0) {
					// The button stays disabled until setBtnEnabled(true) or
					// setBottomEnabled(true) is called.
					propShield.setBtnEnabled(false);
					propShieldNum--;
					propShield.updateNum(propShieldNum);
					DataUtil.setPropShieldNum(getActivity(),
							propShieldNum);
					mGRole.setShieldOnOrOff(true);
				}else {
					// At zero nothing is spent. A pay dialog with code "201" opens on GameUtil's
					// dialog layer; rush does the same with "202".
					PayManager.showPayDialog(mGameUtil.getlDialogLayer(), "201");
				}
			}
			}
		} else if (pButtonSprite == propRush.getBtn_prop()) {
			// Rush is refused in STATE_TRANS and STATE_DEAD.
			if (mGRole.getRole_state() != GRole.STATE_TRANS
					&& mGRole.getRole_state() != GRole.STATE_DEAD) {
				int propRushNum = DataUtil.getPropRushNum(getActivity());
				if (propRushNum>0) {
					propRush.setBtnEnabled(false);
					propRushNum--;
					propRush.updateNum(propRushNum);
					DataUtil.setPropRushNum(getActivity(),
							propRushNum);
					// 换装
					if (onTransAvatarStartListener != null)
						onTransAvatarStartListener
								.onTransAvatar(205);
				}else {
					PayManager.showPayDialog(mGameUtil.getlDialogLayer(), "202");
				}
			}
		} else if (pButtonSprite == btn_pause) {
			// The pause button opens a pay dialog with code "304", as the gift button does with
			// "302".
			PayManager.showPayDialog(GameUtil.getInstance().getlDialogLayer(), "304");
		} else if (pButtonSprite == btn_gift) {
			PayManager.showPayDialog(GameUtil.getInstance().getlDialogLayer(), "302");

		}
	}

	/**
	 * Runs every 3 s. When getPercent(80) is true, the gift scales to 1.2 in 0.1 s, shakes through
	 * three 0.2 s rounds of ±15°, then scales back in 0.1 s. That is 0.8 s in all, so one wiggle
	 * ends before the next tick.
	 */
	private ITimerCallback pTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// 每隔3秒随机闪动一次
			if (RandomUtil.getPercent(80)) {
				// 旋转动画
				RotationModifier rotationStept1 = new RotationModifier(0.05f,
						0, 15);
				RotationModifier rotationStept2 = new RotationModifier(0.05f,
						15, 0);
				RotationModifier rotationStept3 = new RotationModifier(0.05f,
						0, -15);
				RotationModifier rotationStept4 = new RotationModifier(0.05f,
						-15, 0);
				SequenceEntityModifier sequenceRotation = new SequenceEntityModifier(
						rotationStept1, rotationStept2, rotationStept3,
						rotationStept4);

				LoopEntityModifier loop = new LoopEntityModifier(
						sequenceRotation, 3);
				// 缩放动画
				ScaleModifier scaleStept1 = new ScaleModifier(0.1f, 1, 1.2f);
				ScaleModifier scaleStept2 = new ScaleModifier(0.1f, 1.2f, 1);

				SequenceEntityModifier sequence = new SequenceEntityModifier(
						scaleStept1, loop, scaleStept2);
				// Fresh modifiers are built on each tick because a modifier keeps its own progress
				// once it has run.
				btn_gift.registerEntityModifier(sequence);

			}
		}
	};
}
