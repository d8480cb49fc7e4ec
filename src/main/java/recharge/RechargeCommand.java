/*
 * Turns the server's recharge reply into a payment request, then refreshes the UI before finishing
 * the event.
 */
package recharge;

import com.game.ui.UiManager;
import engine.net.event.NetEvent;
import engine.net.event.data.DataEvent;
import engine.net.handler.ActionCallback;
import engine.net.io.DataReader;
import model.recharge.RechargeOrder;
import pay.PaySdk;

final class RechargeCommand implements ActionCallback {
	RechargeCommand(RechargeView owner) {
		this.owner = owner;
	}

	@Override
	public void execute(NetEvent e) {
		DataReader dataIn = ((DataEvent) e).data;
		owner.order = new RechargeOrder();
		// The order must be read before requestPay, which takes its id from it; owner.amount comes
		// from the view.
		dataIn.readInto(owner.order);
		PaySdk.requestPay(owner.order.getOrderId(), "充值元宝", owner.amount);
		UiManager.refresh();
		e.finish();
	}

	private final RechargeView owner;

}
