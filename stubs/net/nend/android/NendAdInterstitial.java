/*
 * Loaded spots are kept per application context, so a spot loaded from one activity shows from any
 * other.
 */
package net.nend.android;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import standin.AdLook;

/**
 * Stand-in for the nend SDK's interstitial: a spot shows once it is loaded in this application; a
 * shown ad counts as shown and closed.
 */
public class NendAdInterstitial {
	public enum NendAdInterstitialClickType {
		CLOSE, DOWNLOAD
	}

	public enum NendAdInterstitialShowResult {
		AD_SHOW_SUCCESS, AD_LOAD_INCOMPLETE
	}

	public interface OnClickListener {
		void onClick(NendAdInterstitialClickType clickType);
	}

	private static final Map<Context, Set<Integer>> loaded = new WeakHashMap<>();

	public static void loadAd(Context context, String apiKey, int spotId) {
		loaded.computeIfAbsent(context.getApplicationContext(), app -> new HashSet<>()).add(spotId);
	}

	public static NendAdInterstitialShowResult showAd(Activity activity, int spotId) {
		return showAd(activity, spotId, null);
	}

	public static NendAdInterstitialShowResult showAd(Activity activity, int spotId, OnClickListener listener) {
		if (!loaded.getOrDefault(activity.getApplicationContext(), Collections.emptySet()).contains(spotId)) {
			return NendAdInterstitialShowResult.AD_LOAD_INCOMPLETE;
		}
		AdLook.log("nend interstitial shown " + spotId);
		if (listener != null) listener.onClick(NendAdInterstitialClickType.CLOSE);
		return NendAdInterstitialShowResult.AD_SHOW_SUCCESS;
	}
}
