/*
 * Used by PaySdk.logout; both outcomes only write a debug log under the tag account, and nothing
 * is shown to the player.
 */
package pay;

import android.util.Log;

import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.User;

final class LogoutCallback implements LoginCallBack {

	@Override
	public void onError(int code, String msg) {
		Log.d("account","logout fail");

	}

	@Override
	public void onSuccess(User user, int code) {
		 Log.d("account","logout success");

	}

}
