package recharge;

import engine.net.Connection;
import game.LoginManager;
import model.recharge.RechargeOrder;

/**
 * The recharge screen: asks the game server for an order, which RechargeCommand then pays.
 */
public final class RechargeView {
	/** The command of a recharge request and of the order that answers it. */
	public static final int RECHARGE = 2;

	RechargeOrder order;
	Long amount;

	public void recharge(Long amount) {
		this.amount = amount;
		Connection connection = LoginManager.instance.getConnection();
		connection.register(RECHARGE, new RechargeCommand(this));
		connection.send(RECHARGE, amount);
	}
}
