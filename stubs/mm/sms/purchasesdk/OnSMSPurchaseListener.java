/*
 * Stand-in for the SMS billing SDK's listener (the real SDK can't be had).
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int pCode);

	void onBillingFinish(int pCode, HashMap pResult);
}
