package com.tx.wx.wdj;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.game.app.GameContext;
import com.game.ui.UiManager;

import pay.PaySdk;

/**
 * The game's activity. PaySdk's requests set PaySdk.state and post their code to handler, which
 * carries out the request that the message names when it arrives on the main thread.
 */
public class Wx_wdj_Activity extends Activity {
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				PaySdk.login();
				break;
			case 2:
				PaySdk.startPay();
				break;
			case 3:
				UiManager.refresh();
				break;
			case 4:
				PaySdk.createRole();
				break;
			case 5:
				GameContext.getInstance().getActivity().finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameContext.getInstance().setActivity(this);
		PaySdk.initPay();
		PaySdk.requestLogin();
	}
}
