/*
 * Receives the login result: on success it stores the user, uid and token in PaySdk's static
 * fields, then tells LoginManager; on error it shows the translated message.
 */
package pay;

import com.game.app.GameContext;
import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.MSG;
import com.brarofen.paydef.User;

import game.LoginManager;

final class LoginCallback implements LoginCallBack {
	@Override
	public void onError(int code, String msg) {
		GameContext.showMessage(MSG.trans(msg));
	}

	@Override
	public void onSuccess(User user, int code) {
		PaySdk.user = user;
		PaySdk.uid = user.getUid();
		PaySdk.token = user.getToken();
		LoginManager.instance.onLoginSuccess();
	}
}
