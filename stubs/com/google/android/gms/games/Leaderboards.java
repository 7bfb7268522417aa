package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboard service: keeps each leaderboard's best score and hands
 * back the Intent of the leaderboards screen.
 */
public class Leaderboards {
	private static final String TAG = "GamesStandIn";
	private static final Map<String, Long> best = new HashMap<>();

	public static void submitScore(Context context, String leaderboardId, long score) {
		Long old = best.get(leaderboardId);
		if (old == null || score > old) best.put(leaderboardId, score);
		Log.i(TAG, "score " + score + " to " + leaderboardId + ", best " + best.get(leaderboardId));
	}

	public static Intent getAllLeaderboardsIntent(Context context) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}
}
