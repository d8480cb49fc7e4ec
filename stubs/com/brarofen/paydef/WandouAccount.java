/* Stand-in for the payment and sign-in SDK (not rebuilt): the account service. */
package com.brarofen.paydef;

import android.app.Activity;

public interface WandouAccount {
	void doLogin(Activity activity, LoginCallBack callback);

	void doLogout(Activity activity, LoginCallBack callback);

	void createRole(Activity activity, User user, String serverId, String roleName);
}
