/*
 * Passes the host activity's calls straight through to FlurryAgent: one init with the key read
 * from resources, then session and event calls.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import jp.fenriren.ShibuyaBasketBall.R;

/**
 * Flurry analytics: started in doOnCreate, its session follows doOnStart and doOnStop.
 */
public class FlurryHelper {
	private static final String TAG = "FlurryHelper";

	/**
	 * Must run before doOnStart and reportFlurryWithEvent, since the agent gets its key only here.
	 */
	public static void doOnCreate(Activity activity) {
		Log.v(TAG, "doOnCreate()");
		FlurryAgent.init(activity, activity.getString(R.string.flurry_api_key));
	}

	public static void doOnStart(Activity activity) {
		FlurryAgent.onStartSession(activity);
	}

	public static void doOnStop(Activity activity) {
		FlurryAgent.onEndSession(activity);
	}

	public static void reportFlurryWithEvent(String event) {
		FlurryAgent.logEvent(event);
	}
}
