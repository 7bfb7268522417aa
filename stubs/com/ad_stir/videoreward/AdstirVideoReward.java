package com.ad_stir.videoreward;

import android.app.Activity;

import standin.AdLook;

/**
 * Stand-in for the AdStir SDK's rewarded video: a load succeeds on the main looper; a shown video
 * is watched to the end, rewarded and closed.
 */
public class AdstirVideoReward {
	private final int spot;
	private AdstirVideoRewardListener listener;
	private boolean loaded;

	public static void setMediaUserID(String userId) {
		AdLook.log("AdStir video user " + userId);
	}

	public static void init(Activity activity, String mediaCode, int[] spots) {
		AdLook.log("AdStir video init " + mediaCode);
	}

	public AdstirVideoReward(Activity activity, String mediaCode, int spot) {
		this.spot = spot;
	}

	public void setAdstirVideoRewardListener(AdstirVideoRewardListener listener) {
		this.listener = listener;
	}

	public void load() {
		AdLook.later(() -> {
			loaded = true;
			listener.onLoad(spot);
		});
	}

	public boolean canShow() {
		return loaded;
	}

	public void showRewardVideo() {
		loaded = false;
		AdLook.log("AdStir video shown");
		listener.onStart(spot);
		listener.onFinished(spot);
		listener.onReward(spot);
		listener.onClose(spot);
	}
}
