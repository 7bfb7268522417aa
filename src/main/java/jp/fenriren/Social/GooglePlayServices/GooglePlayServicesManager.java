/*
 * Turns a leaderboard number or id into a score submission, and opens the leaderboard list for a
 * result.
 */
package jp.fenriren.Social.GooglePlayServices;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.Leaderboards;

import jp.fenriren.ShibuyaBasketBall.R;

/**
 * Leaderboards of the games service. Numbered leaderboards are the ids in R.array.leaderboards,
 * counted from 0.
 */
public class GooglePlayServicesManager {
	private static final String TAG = "GooglePlayServices";

	public static final int REQUEST_LEADERBOARD = 5001;

	public static void showWorldLeaderboard(Activity activity) {
		// The result of this request comes back through MainActivity.onActivityResult, where
		// ShareUtils returns without acting because the code is not its own.
		activity.startActivityForResult(Leaderboards.getAllLeaderboardsIntent(activity), REQUEST_LEADERBOARD);
	}

	public static void pushAcomplishements(Activity activity, int score, int leaderboardNo) {
		String[] ids = activity.getResources().getStringArray(R.array.leaderboards);
		// Numbers outside 0 to length-1 are logged and dropped instead of throwing; with two ids,
		// for example, number 2 submits nothing.
		if (leaderboardNo < 0 || leaderboardNo >= ids.length) {
			Log.w(TAG, "no leaderboard number " + leaderboardNo);
			return;
		}
		reportScore(activity, ids[leaderboardNo], score);
	}

	public static void reportScore(Activity activity, String leaderboardId, int score) {
		Leaderboards.submitScore(activity, leaderboardId, score);
	}
}
