/*
 * Spot state lives in static sets shared by every activity; a spot with no listener set gets one
 * that ignores each callback, and startAll, stopAll and activityDestory only log.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.AdLook;

/**
 * Stand-in for the i-mobile SDK: spots are registered, then started (ready at once); a shown
 * full-screen ad counts as shown and closed; an inline ad is a teal 300x250 box in the given group.
 */
public class ImobileSdkAd {
	private static final Set<String> registered = new HashSet<>();
	private static final Set<String> started = new HashSet<>();
	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<>();
	private static final ImobileSdkAdListener NONE = new ImobileSdkAdListener() {
	};

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		registered.add(spotId);
	}

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		registered.add(spotId);
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	private static ImobileSdkAdListener listener(String spotId) {
		ImobileSdkAdListener listener = listeners.get(spotId);
		return listener != null ? listener : NONE;
	}

	public static void start(String spotId) {
		if (!registered.contains(spotId)) {
			listener(spotId).onFailed(FailNotificationReason.PARAM);
			return;
		}
		started.add(spotId);
		listener(spotId).onAdReadyCompleted();
	}

	public static void startAll() {
		AdLook.log("i-mobile start all");
	}

	public static void stopAll() {
		AdLook.log("i-mobile stop all");
	}

	public static void activityDestory() {
		AdLook.log("i-mobile destroyed");
	}

	public static boolean isShowAd(String spotId) {
		return started.contains(spotId);
	}

	public static void showAd(Activity activity, String spotId, ImobileSdkAdListener listener) {
		if (!isShowAd(spotId)) {
			listener.onFailed(FailNotificationReason.AD_NOT_READY);
			return;
		}
		AdLook.log("i-mobile interstitial shown " + spotId);
		// The spot's listener hears each event before the passed one.
		listener(spotId).onAdShowCompleted();
		listener.onAdShowCompleted();
		listener(spotId).onAdCloseCompleted();
		listener.onAdCloseCompleted();
	}

	public static void showAd(Activity activity, String spotId, ViewGroup group) {
		if (!isShowAd(spotId)) {
			listener(spotId).onFailed(FailNotificationReason.AD_NOT_READY);
			return;
		}
		group.addView(AdLook.box(new FrameLayout(activity) {
		}, 300, 250, 0xFF008B8B));
		AdLook.log("i-mobile inline " + spotId);
		listener(spotId).onAdShowCompleted();
	}
}
