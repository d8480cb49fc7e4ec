package model.recharge;

import engine.net.io.DataReader;

/**
 * The game server's order for a recharge; its id is the payment's trade number.
 */
public final class RechargeOrder implements DataReader.Readable {
	private String orderId;

	@Override
	public void readFrom(DataReader in) {
		orderId = in.readString();
	}

	public String getOrderId() {
		return orderId;
	}
}
