/*
 * Holds the static state shared between the game's login, role and payment requests and the
 * account and pay objects. The request methods and resetState only set state and the fields a
 * later call reads, then post a message whose what is the request code to Wx_wdj_Activity.handler.
 * login, createRole, startPay, logout and logoutAccount are the calls that reach the account or
 * pay object. createRole needs user from a successful login, and startPay needs the fields set by
 * requestPay.
 */
package pay;

import android.os.Message;

import com.game.app.GameContext;
import com.tx.wx.wdj.Wx_wdj_Activity;
import com.brarofen.login.AccountHelper;
import com.brarofen.paydef.User;
import com.brarofen.paydef.WandouAccount;
import com.brarofen.paydef.WandouOrder;
import com.brarofen.paydef.WandouPay;
import com.brarofen.paysdk.PayConfig;
import com.brarofen.paysdkimpl.WandouPayImpl;

import engine.net.handler.ActionCallback;
import game.ServerInfo;

public final class PaySdk {

	static User user;
	static WandouOrder order;
	final static Long appId = 100000050L;
	static WandouPay pay = new WandouPayImpl();
	private static WandouAccount account = new AccountHelper();
	public static Long uid = 0L;
	public static String token = "";

	/**
	 * Filled by requestPay and read by startPay when it builds the order.
	 */
	static String tradeNo = "";
	static String productName = "";
	static Long amount = 0L;
	public static String roleName = "";
	/**
	 * Request codes: 0 reset, 1 login, 2 pay, 3 set by RechargeHandler, 4 create role, 5 exit.
	 * Each request's message carries its code as what; reset drops the requests not yet handled.
	 */
	public static int state = 0;
	public static ActionCallback handler = new RechargeHandler();
	
	public static void resetState(){
		PaySdk.state = 0;
		// Drops every pending message and callback on the handler, so requests posted but not yet
		// handled are discarded before the reset message.
		Wx_wdj_Activity.handler.removeCallbacksAndMessages(null);
		// A new Message has what 0, the reset code.
		Message msg = new Message();
		Wx_wdj_Activity.handler.sendMessage(msg);
	}
	
	public static void requestCreateRole(String roleName){
		PaySdk.roleName = roleName;
		PaySdk.state = 4;
		Message msg = new Message();
		msg.what = 4;
		Wx_wdj_Activity.handler.sendMessage(msg);
	}
	
	/**
	 * Only records the request. The posted message carries only the request code, so every field
	 * must be set before sendMessage.
	 */
	public static void requestPay(String tradeNo, String productName, Long amount) {
		PaySdk.state = 2;
		PaySdk.tradeNo = tradeNo;
		PaySdk.productName = productName;
		PaySdk.amount = amount;

		Message msg = new Message();
		msg.what = 2;
		Wx_wdj_Activity.handler.sendMessage(msg);
	}

	public static void initPay() {
		PayConfig.init(
				GameContext.getInstance().getActivity(),
				/* 应用ID */
				appId,
				/* 签名密钥 */
				"YOUR_APP_KEY");
	}

	public static void requestLogin() {
		PaySdk.state = 1;
		Message msg = new Message();
		msg.what = 1;
		Wx_wdj_Activity.handler.sendMessage(msg);
	}

	public static void login() {
		account.doLogin(GameContext.getInstance().getActivity(), new LoginCallback());
	}

	public static void createRole(){
		String serverId = ServerInfo.getInstance().getServerId() + "";
		// user is only set by LoginCallback.onSuccess, so before a successful login it is still
		// null here.
		account.createRole(GameContext.getInstance().getActivity(), user, serverId, roleName);
	}
	
	public static void startPay() {
		// amount is multiplied by 100 before it goes into the order, so a request of 6 gives 600;
		// a null amount throws NullPointerException on unboxing.
		PaySdk.order = new WandouOrder("武侠OL", productName,
				amount * 100);
		order.out_trade_no = tradeNo;
		pay.pay(GameContext.getInstance().getActivity(), order,
				new PayCallback());
	}

	public static void logout(){
		account.doLogout(GameContext.getInstance().getActivity(), new LogoutCallback());
	}
	
	public static void requestExit(){
		PaySdk.state = 5;
		Message msg = new Message();
		msg.what = 5;
		Wx_wdj_Activity.handler.sendMessage(msg);
	}
	
	public static void logoutAccount(){
		 account.doLogout(GameContext.getInstance().getActivity(), new LogoutNoticeCallback());
	}
}
