/*
 * Checks over a real loopback socket how long a Connection callback stays registered: the test
 * accepts the client side, writes two rounds of messages, and expects only the callback that does
 * not finish its event to see both.
 */
package engine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
	@Test
	public void aCallbackThatFinishesItsEventIsDroppedOneThatDoesNotStays() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Connection connection = new Connection("localhost", server.getLocalPort());
			AtomicInteger finishing = new AtomicInteger();
			CountDownLatch staying = new CountDownLatch(2);
			// Both callbacks are registered before any message is written, so the reader never
			// meets these commands without a callback.
			connection.register(1, event -> {
				finishing.incrementAndGet();
				event.finish();
			});
			connection.register(2, event -> staying.countDown());
			try (Socket client = server.accept()) {
				DataOutputStream out = new DataOutputStream(client.getOutputStream());
				for (int round = 0; round < 2; round++) {
					Connection.write(out, 1, "order");
					Connection.write(out, 2, "notice");
				}
				// The reader handles messages in order, so once both command-2 messages have been
				// counted, the second command-1 message has already been read and found no
				// callback, and finishing's count is final.
				assertTrue(staying.await(5, TimeUnit.SECONDS));
				assertEquals(1, finishing.get());
			}
			connection.close();
		}
	}
}
