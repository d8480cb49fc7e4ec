package pay;

import com.tx.wx.wdj.Wx_wdj_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import game.ServerInfo;
import server.GameServer;

/**
 * Starts the app under Robolectric with the game server stand-in running, printing the app's log
 * and messages. The README's start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		try (GameServer server = new GameServer(ServerInfo.getInstance().getPort())) {
			Robolectric.buildActivity(Wx_wdj_Activity.class).setup();
			PaySdkTest.awaitOnMain(() -> server.getUid() != null);
			System.out.println("game server: uid " + server.getUid() + " logged in");
		}
		System.out.println("messages shown: " + ShadowToast.shownToastCount()
				+ (ShadowToast.shownToastCount() > 0 ? ", the last: " + ShadowToast.getTextOfLatestToast() : ""));
	}
}
