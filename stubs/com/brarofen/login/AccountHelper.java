/* Stand-in for the payment and sign-in SDK (not rebuilt): the account service, signing in on this machine. */
package com.brarofen.login;

import android.app.Activity;
import android.util.Log;

import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.MSG;
import com.brarofen.paydef.User;
import com.brarofen.paydef.WandouAccount;
import com.brarofen.paysdk.PayConfig;

import java.util.UUID;

public final class AccountHelper implements WandouAccount {
	private static boolean refuseLogin;
	private static long lastUid = 10000L;
	private static User loggedIn;

	/** What the last createRole was given. */
	public static User roleUser;
	public static String roleServerId;
	public static String roleName;

	/** For a test's own call: later logins are refused (true) or taken again (false, the default). */
	public static void refuseLogin(boolean refuse) {
		refuseLogin = refuse;
	}

	@Override
	public void doLogin(Activity activity, LoginCallBack callback) {
		if (!PayConfig.isInit()) {
			callback.onError(1, MSG.NOT_INIT);
		} else if (refuseLogin) {
			callback.onError(2, MSG.LOGIN_REFUSED);
		} else {
			loggedIn = new User(++lastUid, UUID.randomUUID().toString());
			callback.onSuccess(loggedIn, 0);
		}
	}

	@Override
	public void doLogout(Activity activity, LoginCallBack callback) {
		if (!PayConfig.isInit()) {
			callback.onError(1, MSG.NOT_INIT);
		} else if (loggedIn == null) {
			callback.onError(3, MSG.NOT_LOGGED_IN);
		} else {
			User user = loggedIn;
			loggedIn = null;
			callback.onSuccess(user, 0);
		}
	}

	@Override
	public void createRole(Activity activity, User user, String serverId, String roleName) {
		roleUser = user;
		roleServerId = serverId;
		AccountHelper.roleName = roleName;
		Log.i("account", "role " + roleName + " on server " + serverId + " for "
				+ (user == null ? "no user" : user.getUid()));
	}
}
