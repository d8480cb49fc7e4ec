/* Stand-in for the payment and sign-in SDK (not rebuilt): the login and logout callback. */
package com.brarofen.paydef;

public interface LoginCallBack {
	void onError(int code, String msg);

	void onSuccess(User user, int code);
}
