package com.game.ui;

import android.app.Activity;

import com.game.app.GameContext;

/**
 * Redraws the game screen.
 */
public final class UiManager {
	private UiManager() {
	}

	/** Invalidates the running activity's content; safe from any thread. */
	public static void refresh() {
		Activity activity = GameContext.getInstance().getActivity();
		activity.findViewById(android.R.id.content).postInvalidate();
	}
}
