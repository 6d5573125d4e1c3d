/*
 * Builds the price notice of a payment dialog as groups of Text entities. The top line holds the
 * prompt naming the confirm word, the price, and the currency word, laid side by side. A second
 * group holds the carrier-billing note and is placed under the top line's bottom edge. The
 * Vo_Pay's sms tag picks which font keys style the prose and the number.
 */
package com.rallavia.jump.pay;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.jump.util.IConstant;

/** 支付对话框文字 */
public class PayTextGroup extends EntityGroup implements IConstant {
	/**
	 * Tags 1 to 5 each pick a font pair; any other value keeps the tag 1 pair set as the defaults
	 * below.
	 */
	public static final int SMS_TAG_1 = 1;
	public static final int SMS_TAG_2 = 2;
	public static final int SMS_TAG_3 = 3;
	public static final int SMS_TAG_4 = 4;
	public static final int SMS_TAG_5 = 5;

	public PayTextGroup(Scene pScene, Vo_Pay pVoPay) {
		super(0, 0, 1, 1, pScene);
		EntityGroup tGrp_Top = new EntityGroup(pScene);
		this.attachChild(tGrp_Top);
		// -------------------------------------------------------------------------

		String tFontKey_Content = "pay_text_content1";// 普通内容
		String tFontKey_Number = "pay_text_number1";// 数字

		// Tags 2 and 4 use the content font for the number too, so the price is drawn like the
		// prose.
		int tTag = pVoPay.getSmsTag();
		switch (tTag) {
		case SMS_TAG_1:
			tFontKey_Content = "pay_text_content1";// 普通内容
			tFontKey_Number = "pay_text_number1";// 数字
			break;
		case SMS_TAG_2:
			tFontKey_Content = "pay_text_content1";// 普通内容
			tFontKey_Number = "pay_text_content1";// 数字
			break;
		case SMS_TAG_3:
			tFontKey_Content = "pay_text_content2";// 普通内容
			tFontKey_Number = "pay_text_number2";// 数字
			break;
		case SMS_TAG_4:
			tFontKey_Content = "pay_text_content2";// 普通内容
			tFontKey_Number = "pay_text_content2";// 数字
			break;
		case SMS_TAG_5:
			tFontKey_Content = "pay_text_content3";// 普通内容
			tFontKey_Number = "pay_text_number3";// 数字
			break;
		}
		// 普通内容
		Text tText_Prev = new Text(0, 0, FontRes.getFont(tFontKey_Content),
				"点击" + pVoPay.getConfirmName() + "将进入支付界面，信息费",
				this.getVertexBufferObjectManager());
		// The following texts start at the right X of the one before, so the line runs prompt,
		// price, currency from left to right.
		tGrp_Top.attachChild(tText_Prev);
		// 数字
		Text tText_Number = new Text(tText_Prev.getRightX(), 0,
				FontRes.getFont(tFontKey_Number),
				" " + pVoPay.getPrice(), this.getVertexBufferObjectManager());
		tGrp_Top.attachChild(tText_Number);
		// 普通内容
		Text tText_Back = new Text(tText_Number.getRightX(), 0,
				FontRes.getFont(tFontKey_Content),
				" 元", this.getVertexBufferObjectManager());
		tGrp_Top.attachChild(tText_Back);

		// -------------------------------------------------------------------------
		EntityGroup tGrp_Bottom = new EntityGroup(pScene);
		// 普通内容
		Text tText_1 = new Text(0, 0, FontRes.getFont(tFontKey_Content),
				"(不含通讯费)由运营商代收.", this.getVertexBufferObjectManager());
		tGrp_Bottom.attachChild(tText_1);

		// -------------------------------------------------------------------------
		tGrp_Top.setWrapSize();
		// Both groups are sized to their texts before the top group's bottom Y is read to place
		// the bottom line.
		tGrp_Bottom.setWrapSize();
		// 整个组
		this.setWrapSize();
		// The scale center comes from the size wrapped before the bottom line moves; the last
		// setWrapSize measures again afterwards.
		this.resetScaleCenter();

		// -------------------------------------------------------------------------
		// 相对位置调整
		tGrp_Bottom.setY(tGrp_Top.getBottomY());
		// 重置组大小
		this.setWrapSize();
	}
}
