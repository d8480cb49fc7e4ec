/*
 * Used by PaySdk.logoutAccount; unlike LogoutCallback, it shows the player one fixed message on
 * success and another on error.
 */
package pay;

import com.game.app.GameContext;
import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.User;

final class LogoutNoticeCallback implements LoginCallBack {

	@Override
	public void onError(int code, String msg) {
		GameContext.showMessage("注销账号出错");
		
	}

	@Override
	public void onSuccess(User user, int code) {
		GameContext.showMessage("注销账号成功");
	}

}
