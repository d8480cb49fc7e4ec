/*
 * Loads the game server's id, host and port once from server.properties, found next to this class,
 * and parses the numbers on each get call.
 */
package game;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The game server this client plays on, as server.properties beside this class gives it.
 */
public final class ServerInfo {
	private static ServerInfo instance;

	private final Properties settings = new Properties();

	private ServerInfo() {
		try (InputStream in = ServerInfo.class.getResourceAsStream("server.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build and load only one instance.
	 */
	public static synchronized ServerInfo getInstance() {
		if (instance == null) {
			instance = new ServerInfo();
		}
		return instance;
	}

	public int getServerId() {
		// parseInt throws NumberFormatException when the key is missing or is not a whole number.
		return Integer.parseInt(settings.getProperty("server.id"));
	}

	public String getHost() {
		return settings.getProperty("server.host");
	}

	public int getPort() {
		return Integer.parseInt(settings.getProperty("server.port"));
	}
}
