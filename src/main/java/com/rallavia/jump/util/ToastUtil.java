/*
 * Shows short Android toasts from any thread by posting the work to the activity's UI thread.
 */
package com.rallavia.jump.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
	/** Shows a short toast on the UI thread, whichever thread calls. */
	public static void showShortToast(final Activity pActivity, final String pText) {
		// The toast appears when the posted Runnable runs, which may be after this method has
		// returned; the parameters are final so the Runnable can capture them.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(pActivity, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
