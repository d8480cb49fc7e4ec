/*
 * Drives PaySdk end to end under Robolectric: each test launches Wx_wdj_Activity, whose onCreate
 * initialises the SDK and requests login, then runs the main looper so the requests posted to its
 * handler are carried out. The tests check PaySdk's static fields, what the SDK classes recorded,
 * toasts and log lines. A GameServer on ServerInfo's port answers the Connection that login opens,
 * so the recharge tests see orders and notices come back over real sockets.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarofen.login.AccountHelper;
import com.brarofen.paydef.MSG;
import com.brarofen.paysdk.PayConfig;
import com.brarofen.paysdkimpl.WandouPayImpl;
import com.tx.wx.wdj.Wx_wdj_Activity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import game.ServerInfo;
import recharge.RechargeView;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {
	private GameServer server;

	/**
	 * Each test gets a fresh server on the configured port; tearDown closes it so the next setUp
	 * can bind that port again.
	 */
	@Before
	public void setUp() throws Exception {
		// PaySdk and the SDK stand-in keep static state from one test to the next.
		PaySdk.user = null;
		PaySdk.order = null;
		PaySdk.tradeNo = "";
		AccountHelper.refuseLogin(false);
		WandouPayImpl.setPays(false);
		server = new GameServer(ServerInfo.getInstance().getPort());
	}

	@After
	public void tearDown() throws Exception {
		server.close();
	}

	private static Wx_wdj_Activity launch() {
		Wx_wdj_Activity activity = Robolectric.buildActivity(Wx_wdj_Activity.class).setup().get();
		// Idling runs the messages that onCreate's requests posted to the activity's handler, so
		// login has been handled before launch returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Runs the main looper until the condition holds, for what the game server's threads post. */
	static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times at 10 ms each, about five seconds, and idles the looper every
		// time, because what the connection's threads post runs only then. The final assert fails
		// the test if the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void startInitialisesTheSdkAndLogsIn() {
		launch();
		assertEquals(Long.valueOf(100000050L), PayConfig.getAppId());
		assertEquals("YOUR_APP_KEY", PayConfig.getAppKey());
		assertEquals(1, PaySdk.state);
		assertTrue(PaySdk.user != null);
	}

	@Test
	public void loginStoresTheUserThenLogsInToTheGameServer() throws Exception {
		launch();
		assertEquals(PaySdk.user.getUid(), PaySdk.uid);
		assertEquals(PaySdk.user.getToken(), PaySdk.token);
		// The server records the uid and token only after the socket login, which runs on other
		// threads, so the test waits here instead of asserting at once.
		awaitOnMain(() -> PaySdk.uid.equals(server.getUid()));
		assertEquals(PaySdk.token, server.getToken());
	}

	@Test
	public void refusedLoginShowsTheTranslatedMessage() {
		AccountHelper.refuseLogin(true);
		launch();
		assertNull(PaySdk.user);
		assertEquals(MSG.trans(MSG.LOGIN_REFUSED), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createRoleGivesTheUserServerIdAndName() {
		launch();
		PaySdk.requestCreateRole("name");
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(PaySdk.user, AccountHelper.roleUser);
		assertEquals(String.valueOf(ServerInfo.getInstance().getServerId()), AccountHelper.roleServerId);
		assertEquals("name", AccountHelper.roleName);
	}

	@Test
	public void createRoleBeforeLoginGivesNoUser() {
		AccountHelper.refuseLogin(true);
		launch();
		PaySdk.requestCreateRole("name");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(AccountHelper.roleUser);
		assertEquals("name", AccountHelper.roleName);
	}

	@Test
	public void unpaidPaymentShowsTheTranslatedMessage() {
		launch();
		PaySdk.requestPay("T1", "充值元宝", 6L);
		shadowOf(Looper.getMainLooper()).idle();
		// The amount 6 passed to requestPay shows up as money 600 on the order.
		assertEquals(600L, PaySdk.order.money);
		assertEquals("T1", PaySdk.order.out_trade_no);
		assertEquals(MSG.trans(PaySdk.order.message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidPaymentIsOnlyLogged() {
		WandouPayImpl.setPays(true);
		launch();
		PaySdk.requestPay("T1", "充值元宝", 6L);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("pay=s=", PaySdk.order.message));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void resetBeforeTheHandlerRunsCancelsTheRequest() {
		launch();
		PaySdk.requestPay("T1", "充值元宝", 6L);
		// resetState is called before the looper is idled, so the posted pay request is handled
		// after the reset; the test expects no order and no toast.
		PaySdk.resetState();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(PaySdk.order);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void logoutIsOnlyLogged() {
		launch();
		PaySdk.logout();
		assertTrue(logged("account", "logout success"));
		// The second logout finds no logged-in user, so the account service answers with an error,
		// which is logged as a failure.
		PaySdk.logout();
		assertTrue(logged("account", "logout fail"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void logoutAccountShowsTheOutcome() {
		launch();
		PaySdk.logoutAccount();
		assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
		PaySdk.logoutAccount();
		assertEquals("注销账号出错", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesTheActivity() {
		Wx_wdj_Activity activity = launch();
		PaySdk.requestExit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rechargePaysTheGameServersOrder() throws Exception {
		Wx_wdj_Activity activity = launch();
		awaitOnMain(() -> server.getUid() != null);
		View content = activity.findViewById(android.R.id.content);
		// Clearing the flag first means the wait below passes only on a refresh caused by this
		// recharge.
		shadowOf(content).clearWasInvalidated();
		RechargeView view = new RechargeView();
		view.recharge(6L);
		awaitOnMain(() -> PaySdk.order != null && shadowOf(content).wasInvalidated());
		String first = PaySdk.tradeNo;
		// Order ids are the uid, a dash and the server's running number; with uid 10001 the first
		// recharge gives 10001-1.
		assertTrue(first.startsWith(PaySdk.uid + "-"));
		assertEquals(Long.valueOf(6L), PaySdk.amount);
		assertEquals(600L, PaySdk.order.money);
		assertEquals(first, PaySdk.order.out_trade_no);

		// A second recharge registers a new RechargeCommand for the same command and gets the next
		// running number, so the trade number must change.
		view.recharge(6L);
		awaitOnMain(() -> !PaySdk.order.out_trade_no.equals(first));
		assertNotEquals(first, PaySdk.tradeNo);
	}

	@Test
	public void rechargeNoticeRefreshesTheUiEachTime() throws Exception {
		Wx_wdj_Activity activity = launch();
		awaitOnMain(() -> server.getUid() != null);
		View content = activity.findViewById(android.R.id.content);
		new RechargeView().recharge(6L);
		awaitOnMain(() -> PaySdk.order != null && shadowOf(content).wasInvalidated());
		for (int notice = 0; notice < 2; notice++) {
			// state goes back to 0 each round so that reaching 3 again proves this notice was
			// handled; the second round shows that the notice's callback stays registered after
			// the first.
			PaySdk.state = 0;
			shadowOf(content).clearWasInvalidated();
			server.orderPaid(PaySdk.tradeNo);
			awaitOnMain(() -> PaySdk.state == 3 && shadowOf(content).wasInvalidated());
		}
	}
}
