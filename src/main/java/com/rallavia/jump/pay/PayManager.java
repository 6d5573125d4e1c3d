/*
 * Keeps the game's purchase flow in static state. init fills a map with nine Vo_Pay entries keyed
 * by product id and starts the MMSDK. showPayDialog then sets the chosen entry's price and opens
 * the dialog class for that id, and pay runs the MMSDK purchase on the main thread and hands the
 * result to a caller callback. init must run before the other methods, since they use the map and
 * handler it creates.
 */
package com.rallavia.jump.pay;

import android.os.Handler;
import android.os.Looper;

import com.kk.entity.group.EntityGroup;
import com.kk.ui.activity.GameActivity;
import com.rallavia.jump.pay.diaolg.ExitPayDialog;
import com.rallavia.jump.pay.diaolg.GameFailGiftDialog;
import com.rallavia.jump.pay.diaolg.GiftDialog;
import com.rallavia.jump.pay.diaolg.LifeAgainPayDialog;
import com.rallavia.jump.pay.diaolg.OpenBoyPayDialog;
import com.rallavia.jump.pay.diaolg.PausePayDialog;
import com.rallavia.jump.pay.diaolg.PayDialog;
import com.rallavia.jump.pay.diaolg.PropSinglePayDialog;
import com.rallavia.jump.pay.mm.MMSDK;

import java.util.HashMap;

public class PayManager implements IPayConstant {
	private static GameActivity mActivity;

	private static Handler mHandler;

	public static HashMap<String, Vo_Pay> mVoPayMap;// 存放所有会用到的计费对象

	private static PayDialog mPayDialog;// 当前使用的支付对话框

	public static void init(GameActivity pActivity) {
		mActivity = pActivity;
		// Bound to the main looper, so work posted by pay runs on the UI thread whatever thread
		// calls pay.
		mHandler = new Handler(Looper.getMainLooper());
		mVoPayMap = new HashMap<String, Vo_Pay>();
		initVoPayMap();
		MMSDK.getInstance().initSDK(pActivity);
	}

	/**
	 * Clears the activity, handler and dialog references but keeps the map.
	 */
	public static void destroy() {
		mActivity = null;
		mHandler = null;
		mPayDialog = null;
		MMSDK.getInstance().onDestroy();
	}

	/**
	 * Each entry's price stays at the Vo_Pay default of "0" until showPayDialog sets it.
	 */
	private static void initVoPayMap() {
		putVoPayMap(new Vo_Pay(PAY_ITEM_FUHUO, PAY_PAYCODE_FUHUO));
		putVoPayMap(new Vo_Pay(PAY_ITEM_OPEN, PAY_PAYCODE_OPEN));
		putVoPayMap(new Vo_Pay(PAY_ITEM_PAUSE_MENU, PAY_PAYCODE_PAUSE_MENU));
		putVoPayMap(new Vo_Pay(PAY_ITEM_EXIT_GAME, PAY_PAYCODE_EXIT_GAME));
		putVoPayMap(new Vo_Pay(PAY_ITEM_MENU_GIFT, PAY_PAYCODE_MENU_GIFT));
		putVoPayMap(new Vo_Pay(PAY_ITEM_GAME_GIFT, PAY_PAYCODE_GAME_GIFT));
		putVoPayMap(new Vo_Pay(PAY_ITEM_GAME_FAIL_GIFT,
				PAY_PAYCODE_GAME_FAIL_GIFT));
		putVoPayMap(new Vo_Pay(PAY_ITEM_PROP_SHIELD, PAY_PAYCODE_PROP_SHIELD));
		putVoPayMap(new Vo_Pay(PAY_ITEM_PROP_RUSH, PAY_PAYCODE_PROP_RUSH));
	}

	/**
	 * Keyed by product id, so a later entry with the same id replaces the earlier one.
	 */
	private static void putVoPayMap(Vo_Pay pVoPay) {
		mVoPayMap.put(pVoPay.getProductId(), pVoPay);
	}

	/**
	 * Each call writes a price from the constants onto the shared map entry before building the
	 * dialog. For example, "202" gets price "5" and a PropSinglePayDialog. Menu and in-game gifts
	 * share GiftDialog, and shield and rush share PropSinglePayDialog.
	 */
	public static void showPayDialog(EntityGroup pParent, String pProductId) {
		Vo_Pay vo_Pay = mVoPayMap.get(pProductId);
		if (pProductId.equals(PAY_ITEM_FUHUO)) {
			vo_Pay.setPrice(PAY_PRICE_FUHUO);
			mPayDialog = new LifeAgainPayDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_OPEN)) {
			vo_Pay.setPrice(PAY_PRICE_OPEN);
			mPayDialog = new OpenBoyPayDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_PAUSE_MENU)) {
			vo_Pay.setPrice(PAY_PRICE_PAUSE_MENU);
			mPayDialog = new PausePayDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_EXIT_GAME)) {
			vo_Pay.setPrice(PAY_PRICE_EXIT_GAME);
			mPayDialog = new ExitPayDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_MENU_GIFT)) {
			vo_Pay.setPrice(PAY_PRICE_MENU_GIFT);
			mPayDialog = new GiftDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_GAME_GIFT)) {
			vo_Pay.setPrice(PAY_PRICE_GAME_GIFT);
			mPayDialog = new GiftDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_GAME_FAIL_GIFT)) {
			vo_Pay.setPrice(PAY_PRICE_GAME_FAIL_GIFT);
			mPayDialog = new GameFailGiftDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_PROP_SHIELD)) {
			vo_Pay.setPrice(PAY_PRICE_PROP_SHIELD);
			mPayDialog = new PropSinglePayDialog(pParent, vo_Pay);
		} else if (pProductId.equals(PAY_ITEM_PROP_RUSH)) {
			vo_Pay.setPrice(PAY_PRICE_PROP_RUSH);
			mPayDialog = new PropSinglePayDialog(pParent, vo_Pay);
		}

		if (mPayDialog != null) {
			mPayDialog.show();
		}
	}

	/**
	 * 是否有支付对话框处于显示状态
	 */
	public static boolean isPayDialogShow() {
		// Returns false when no dialog has been created since init or destroy.
		return mPayDialog != null ? mPayDialog.isShowing() : false;
	}

	/**
	 * The SDK's success pay code and failure message are not passed on; the callback gets back the
	 * same Vo_Pay it was given.
	 */
	public static void pay(final Vo_Pay pVoPay,
			final IOnPayCallback pOnPayCallback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				MMSDK.getInstance().buy(pVoPay.getPayCode(),
						new MMSDK.MMSDKCallBack() {
							@Override
							public void paySuccess(String pPayCode) {
								pOnPayCallback.onPaySucceed(pVoPay);
							}

							@Override
							public void payFailed(String pMSG) {
								pOnPayCallback.onPayFailed(pVoPay);
							}
						});
			}
		});
	}

	/**
	 * Implemented by whoever starts a purchase, to react to each outcome.
	 */
	public static interface IOnPayCallback {
		public void onPaySucceed(Vo_Pay pVoPay);

		public void onPayFailed(Vo_Pay pVoPay);
	}
}
