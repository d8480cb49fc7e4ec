/* Stand-in for the payment and sign-in SDK (not rebuilt): the payment service. */
package com.brarofen.paydef;

import android.app.Activity;

public interface WandouPay {
	void pay(Activity activity, WandouOrder order, PayCallBack callback);
}
