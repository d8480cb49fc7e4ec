/*
 * Stand-in for the game server (not rebuilt): listens on this machine, takes a login, answers a
 * recharge request with an order whose id it makes from the login's uid and a running number, and
 * sends the recharge notice to the order's client when a test's own call says the order was paid.
 */
package server;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import engine.net.Connection;
import engine.net.io.DataReader;
import game.LoginManager;
import recharge.RechargeView;

public final class GameServer implements Closeable {
	private final ServerSocket socket;
	private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
	private final Map<String, DataOutputStream> orders = new ConcurrentHashMap<>();
	private final AtomicLong orderNumber = new AtomicLong();
	private volatile Long uid;
	private volatile String token;

	public GameServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		start(this::accept);
	}

	/** The uid of the last login, null before one. */
	public Long getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	/** For a test's own call: the order was paid, so its client gets the recharge notice. */
	public void orderPaid(String orderId) throws IOException {
		Connection.write(orders.get(orderId), LoginManager.RECHARGE_NOTICE, orderId);
	}

	@Override
	public void close() throws IOException {
		socket.close();
		for (Socket client : clients) {
			client.close();
		}
	}

	private static void start(Runnable task) {
		Thread thread = new Thread(task, "game-server");
		thread.setDaemon(true);
		thread.start();
	}

	private void accept() {
		try {
			while (true) {
				Socket client = socket.accept();
				clients.add(client);
				start(() -> serve(client));
			}
		} catch (IOException e) {
			// closed
		}
	}

	private void serve(Socket client) {
		try (client) {
			DataInputStream in = new DataInputStream(client.getInputStream());
			DataOutputStream out = new DataOutputStream(client.getOutputStream());
			long clientUid = 0;
			while (true) {
				int command = in.readInt();
				DataReader body = Connection.readBody(in);
				if (command == LoginManager.LOGIN) {
					clientUid = body.readLong();
					token = body.readString();
					uid = clientUid;
				} else if (command == RechargeView.RECHARGE) {
					String orderId = clientUid + "-" + orderNumber.incrementAndGet();
					orders.put(orderId, out);
					Connection.write(out, RechargeView.RECHARGE, orderId);
				}
			}
		} catch (IOException e) {
			clients.remove(client);
		}
	}
}
