package game;

import engine.net.Connection;
import pay.PaySdk;

/**
 * Logs in to the game server once the SDK login has succeeded.
 */
public final class LoginManager {
	/** The command of a login request. */
	public static final int LOGIN = 1;
	/** The command of the game server's recharge notice. */
	public static final int RECHARGE_NOTICE = 3;

	public static final LoginManager instance = new LoginManager();

	private Connection connection;

	private LoginManager() {
	}

	public void onLoginSuccess() {
		if (connection != null) {
			connection.close();
		}
		ServerInfo server = ServerInfo.getInstance();
		connection = new Connection(server.getHost(), server.getPort());
		connection.register(RECHARGE_NOTICE, PaySdk.handler);
		connection.send(LOGIN, PaySdk.uid, PaySdk.token);
	}

	public Connection getConnection() {
		return connection;
	}
}
