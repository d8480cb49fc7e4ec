package pay;

import android.os.Message;

import com.tx.wx.wdj.Wx_wdj_Activity;

import engine.net.event.NetEvent;
import engine.net.handler.ActionCallback;

/**
 * Installed as PaySdk.handler; sets state 3, then posts a message with request code 3.
 */
final class RechargeHandler implements ActionCallback {
	@Override
	public void execute(NetEvent event) {
		PaySdk.state = 3;
		Message msg = new Message();
		msg.what = 3;
		Wx_wdj_Activity.handler.sendMessage(msg);
	}
}
