/*
 * Receives SMS purchase SDK events: it marks MMSDK ready on init and turns billing results into
 * MMSDKCallBack calls on the callback that MMSDK.buy sets before each order.
 */
package com.rallavia.jump.pay.mm;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private Activity context;
	private MMSDK.MMSDKCallBack callBack;

	public IAPListener(final Context pContext) {
		context = (Activity) pContext;
	}

	public void setCallBack(MMSDK.MMSDKCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onInitFinish(int code) {
		// The flag is set whatever init code arrives.
		MMSDK.isSdkInitFinish = true;
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		String result = "订购结果：订购成功";
		// Only codes 1001 and 1214 count as success; any other code reports the SDK's reason text.
		// Success also needs a non-null result map, and its Paycode entry is passed on, possibly
		// null.
		if (code != 1001 && code != 1214) {
			result = "订购结果：" + SMSPurchase.getReason(code);
			callBack.payFailed(result);
		} else if (arg1 != null) {
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			callBack.paySuccess(paycode);
		}
	}
}
