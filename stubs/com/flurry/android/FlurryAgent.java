package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK: logs the key, the session and each event; sends nothing. */
public class FlurryAgent {
	private static final String TAG = "FlurryStandIn";
	private static String apiKey;
	private static boolean session;

	public static void init(Context context, String key) {
		apiKey = key;
		Log.i(TAG, "init " + key);
	}

	public static void onStartSession(Context context) {
		session = apiKey != null;
		Log.i(TAG, session ? "session started" : "session not started: no key");
	}

	public static void onEndSession(Context context) {
		session = false;
		Log.i(TAG, "session ended");
	}

	public static void logEvent(String event) {
		Log.i(TAG, (session ? "event " : "event outside a session ") + event);
	}
}
