/*
 * Holds one purchasable item: a product id and pay code fixed at construction, plus a price,
 * confirm word and sms tag that the dialog text reads.
 */
package com.rallavia.jump.pay;

public class Vo_Pay {
	private String mProductId = "001";

	/**
	 * Stays "0" until PayManager.showPayDialog sets it from the constants.
	 */
	private String mPrice = "0";

	private String mServicesPhone = "";

	private String confirmName = "购买";// 确定文字

	/**
	 * Chooses the font pair in PayTextGroup, from 1 to 5.
	 */
	private int smsTag = 1;// 文字提示类型

	private String payCode = "";// 计费代码

	public Vo_Pay(String pProductId, String pPayCode) {
		mProductId = pProductId;
		payCode = pPayCode;
	}

	public String getProductId() {
		return mProductId;
	}

	public String getPrice() {
		return mPrice;
	}

	public void setPrice(String pPrice) {
		this.mPrice = pPrice;
	}

	public String getServicesPhone() {
		return mServicesPhone;
	}

	public void setServicesPhone(String pServicesPhone) {
		this.mServicesPhone = pServicesPhone;
	}

	public String getConfirmName() {
		return confirmName;
	}

	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}

	public int getSmsTag() {
		return smsTag;
	}

	public void setSmsTag(int smsTag) {
		this.smsTag = smsTag;
	}

	public String getPayCode() {
		return payCode;
	}

}
