/* Stand-in for the payment and sign-in SDK (not rebuilt): the payment callback. */
package com.brarofen.paydef;

public interface PayCallBack {
	void onError(User user, WandouOrder order);

	void onSuccess(User user, WandouOrder order);
}
