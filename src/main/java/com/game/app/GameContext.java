package com.game.app;

import android.app.Activity;
import android.widget.Toast;

/**
 * Holds the running activity for the code that has none at hand.
 */
public final class GameContext {
	private static final GameContext instance = new GameContext();

	private volatile Activity activity;

	private GameContext() {
	}

	public static GameContext getInstance() {
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Shows a message to the player, from any thread. */
	public static void showMessage(String message) {
		Activity activity = instance.activity;
		activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
	}
}
