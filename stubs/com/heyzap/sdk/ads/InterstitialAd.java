package com.heyzap.sdk.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import standin.AdLook;

/**
 * Stand-in for the Heyzap SDK's interstitial: a fetch makes the tag's ad available; displaying
 * it uses it up, counts as shown and closed, and fires the status listener.
 */
public class InterstitialAd {
	private static final Set<String> available = new HashSet<>();
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
		listener = statusListener;
	}

	public static void fetch(String tag) {
		if (available.add(tag) && listener != null) listener.onAvailable(tag);
	}

	public static boolean isAvailable(String tag) {
		return available.contains(tag);
	}

	public static void display(Activity activity, String tag) {
		if (!available.remove(tag)) {
			if (listener != null) listener.onFailedToShow(tag);
			return;
		}
		AdLook.log("Heyzap interstitial shown " + tag);
		if (listener != null) {
			listener.onShow(tag);
			listener.onHide(tag);
		}
	}
}
