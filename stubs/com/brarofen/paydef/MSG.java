/* Stand-in for the payment and sign-in SDK (not rebuilt): the texts shown for its messages. */
package com.brarofen.paydef;

import java.util.Map;

public final class MSG {
	public static final String NOT_INIT = "not_init";
	public static final String LOGIN_REFUSED = "login_refused";
	public static final String NOT_LOGGED_IN = "not_logged_in";
	public static final String UNPAID = "unpaid";
	public static final String PAID = "paid";

	private static final Map<String, String> TEXTS = Map.of(
			NOT_INIT, "支付服务未初始化",
			LOGIN_REFUSED, "登录被拒绝",
			NOT_LOGGED_IN, "尚未登录",
			UNPAID, "支付未完成",
			PAID, "支付成功");

	private MSG() {
	}

	/** The text shown for an SDK message; a message it does not know is shown as it is. */
	public static String trans(String msg) {
		return TEXTS.getOrDefault(msg, msg);
	}
}
