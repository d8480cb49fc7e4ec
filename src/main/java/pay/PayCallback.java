/*
 * Receives the payment result for PaySdk.startPay: both outcomes log the order message, but only
 * an error also shows the player the translated message.
 */
package pay;

import android.util.Log;

import com.game.app.GameContext;
import com.brarofen.paydef.MSG;
import com.brarofen.paydef.PayCallBack;
import com.brarofen.paydef.User;
import com.brarofen.paydef.WandouOrder;

final class PayCallback implements PayCallBack {
	@Override
	public void onError(User user, WandouOrder order) {
		Log.e("pay=e=", order.message);
		GameContext.showMessage(MSG.trans(order.message));
	}

	@Override
	public void onSuccess(User user, WandouOrder order) {
		Log.e("pay=s=", order.message);
	}
}
