/*
 * Wraps the SMS purchase SDK as a lazily created singleton. initSDK must run first: it registers
 * one shared IAPListener, whose onInitFinish sets isSdkInitFinish, and buy only places orders
 * after that flag is set. onDestroy drops both the instance and the flag, so a later getInstance
 * needs initSDK again.
 */
package com.rallavia.jump.pay.mm;

import android.util.Log;
import android.widget.Toast;

import com.kk.ui.activity.GameActivity;
import com.rallavia.jump.pay.IPayConstant;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * MM 短信计费.<br>
 */
public class MMSDK implements IPayConstant {
	private static MMSDK instance;
	private GameActivity activity;
	private IAPListener mIAPListener;
	
	public static boolean isSdkInitFinish = false;// 是否初始化完毕.
	
	public static SMSPurchase purchase;

	public static MMSDK getInstance() {
		if (instance == null) {
			instance = new MMSDK();
		}
		return instance;
	}

	private MMSDK() {
	}

	public void initSDK(final GameActivity pActivity) {
		this.activity = pActivity;
		this.mIAPListener = new IAPListener(activity);
		Log.d("MMSDK", "mIAPListener: "+mIAPListener);
		purchase = SMSPurchase.getInstance();
		Log.d("MMSDK", "purchase: "+purchase);
		
		// Failures here and in smsInit are only printed, so initSDK returns normally.
		try {
			purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			purchase.smsInit(this.activity, mIAPListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void buy(final String payCode, final MMSDKCallBack callBack) {
		// Before init finishes, the player just gets a toast; with a null callBack, nothing
		// happens at all.
		if (!isSdkInitFinish) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "SDK加载中，请稍候再试", Toast.LENGTH_SHORT)
					.show();
				}
			});		
		} else {
			if (callBack != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 // The listener is shared, so each order replaces the callback of any
						 // earlier one.
						 mIAPListener.setCallBack(callBack);
						 purchase.smsOrder(activity, payCode, mIAPListener);
					}
				});
			}
		}
		
	}
	
	public void onDestroy() {
		isSdkInitFinish = false;
		instance = null;
	}
	

	public interface MMSDKCallBack {
		public void paySuccess(String paycode);
		public void payFailed(String result);
	}
}
