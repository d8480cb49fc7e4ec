/* Stand-in for the payment and sign-in SDK (not rebuilt): its set-up, which account and pay calls need first. */
package com.brarofen.paysdk;

import android.app.Activity;
import android.util.Log;

public final class PayConfig {
	private static Long appId;
	private static String appKey;

	private PayConfig() {
	}

	public static void init(Activity activity, Long appId, String appKey) {
		PayConfig.appId = appId;
		PayConfig.appKey = appKey;
		Log.i("paysdk", "init app " + appId);
	}

	public static boolean isInit() {
		return appId != null;
	}

	public static Long getAppId() {
		return appId;
	}

	public static String getAppKey() {
		return appKey;
	}
}
