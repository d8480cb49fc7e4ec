package engine.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import engine.net.event.data.DataEvent;
import engine.net.handler.ActionCallback;
import engine.net.io.DataReader;

/**
 * The socket to the game server. A message is a command, the length of its body, then the body's
 * fields. Connecting and sending run on a thread of their own, never the caller's; a reader thread
 * hands each message that comes back to the callback registered for its command, as a DataEvent.
 */
public final class Connection {
	private static final String TAG = "net";

	private final ExecutorService sender = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "game-server-sender");
		thread.setDaemon(true);
		return thread;
	});
	private final Map<Integer, ActionCallback> callbacks = new ConcurrentHashMap<>();
	private Socket socket;
	private DataOutputStream out;

	public Connection(String host, int port) {
		sender.execute(() -> {
			try {
				socket = new Socket(host, port);
				out = new DataOutputStream(socket.getOutputStream());
				DataInputStream in = new DataInputStream(socket.getInputStream());
				Thread reader = new Thread(() -> read(in), "game-server-reader");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				Log.e(TAG, "game server " + host + ":" + port + " unreachable", e);
			}
		});
	}

	public void register(int command, ActionCallback callback) {
		callbacks.put(command, callback);
	}

	public void send(int command, Object... fields) {
		sender.execute(() -> {
			if (out == null) {
				Log.e(TAG, "request " + command + " not sent: not connected");
				return;
			}
			try {
				write(out, command, fields);
			} catch (IOException e) {
				Log.e(TAG, "request " + command + " not sent", e);
			}
		});
	}

	public void close() {
		sender.execute(() -> {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "close failed", e);
			}
		});
		sender.shutdown();
	}

	/** Writes one message; a field is a String or a whole number. */
	public static void write(DataOutputStream out, int command, Object... fields) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream fieldsOut = new DataOutputStream(body);
		for (Object field : fields) {
			if (field instanceof String) {
				fieldsOut.writeUTF((String) field);
			} else {
				fieldsOut.writeLong(((Number) field).longValue());
			}
		}
		synchronized (out) {
			out.writeInt(command);
			out.writeInt(body.size());
			body.writeTo(out);
			out.flush();
		}
	}

	/** Reads the body of one message, whose command has just been read. */
	public static DataReader readBody(DataInputStream in) throws IOException {
		byte[] body = new byte[in.readInt()];
		in.readFully(body);
		return new DataReader(body);
	}

	private void read(DataInputStream in) {
		try {
			while (true) {
				int command = in.readInt();
				DataEvent event = new DataEvent(readBody(in));
				ActionCallback callback = callbacks.get(command);
				if (callback == null) {
					Log.w(TAG, "no callback for message " + command);
					continue;
				}
				callback.execute(event);
				if (event.isFinished()) {
					callbacks.remove(command, callback);
				}
			}
		} catch (IOException e) {
			Log.i(TAG, "game server connection closed");
		}
	}
}
