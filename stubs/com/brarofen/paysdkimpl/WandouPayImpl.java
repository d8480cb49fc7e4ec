/* Stand-in for the payment and sign-in SDK (not rebuilt): the payment service, which answers unpaid. */
package com.brarofen.paysdkimpl;

import android.app.Activity;

import com.brarofen.paydef.MSG;
import com.brarofen.paydef.PayCallBack;
import com.brarofen.paydef.WandouOrder;
import com.brarofen.paydef.WandouPay;
import com.brarofen.paysdk.PayConfig;

public final class WandouPayImpl implements WandouPay {
	private static boolean pays;

	/** For a test's own call only: later payments are paid (true) or stay unpaid (false, the default). */
	public static void setPays(boolean pays) {
		WandouPayImpl.pays = pays;
	}

	@Override
	public void pay(Activity activity, WandouOrder order, PayCallBack callback) {
		// The stand-in keeps no user with its payments.
		if (!PayConfig.isInit()) {
			order.message = MSG.NOT_INIT;
			callback.onError(null, order);
		} else if (pays) {
			order.message = MSG.PAID;
			callback.onSuccess(null, order);
		} else {
			order.message = MSG.UNPAID;
			callback.onError(null, order);
		}
	}
}
