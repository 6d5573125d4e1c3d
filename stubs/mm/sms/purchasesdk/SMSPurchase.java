/*
 * Stand-in for the SMS billing SDK (the real SDK and its billing service can't be had). Init
 * always finishes. Every order is answered unpaid, with a failure code, unless a test's own call
 * to setPaysForTest(true) has asked for paid answers; nothing else sets that.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	public static final int CODE_INIT_OK = 100;
	public static final int CODE_ORDER_OK = 1001;
	public static final int CODE_ORDER_FAILED = 1201;

	private static SMSPurchase sInstance;
	private static boolean sPaysForTest;

	public static SMSPurchase getInstance() {
		if (sInstance == null) {
			sInstance = new SMSPurchase();
		}
		return sInstance;
	}

	/** For tests only: whether orders are answered paid. */
	public static void setPaysForTest(boolean pPays) {
		sPaysForTest = pPays;
	}

	public static String getReason(int pCode) {
		switch (pCode) {
		case CODE_INIT_OK:
			return "初始化成功";
		case CODE_ORDER_OK:
			return "订购成功";
		default:
			return "订购失败，未能完成支付（" + pCode + "）";
		}
	}

	public void setAppInfo(String pAppId, String pAppKey) {
	}

	public void smsInit(Context pContext, OnSMSPurchaseListener pListener) {
		pListener.onInitFinish(CODE_INIT_OK);
	}

	/**
	 * The listener is answered at once, before this returns, while the SDK sends an SMS and
	 * answers later.
	 */
	public void smsOrder(Context pContext, String pPayCode, OnSMSPurchaseListener pListener) {
		if (sPaysForTest) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("Paycode", pPayCode);
			pListener.onBillingFinish(CODE_ORDER_OK, result);
		} else {
			pListener.onBillingFinish(CODE_ORDER_FAILED, null);
		}
	}
}
