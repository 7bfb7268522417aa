package com.heyzap.sdk.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.AdLook;

/** Stand-in for the Heyzap SDK's banner: a red 320x50 box; a load succeeds on the main looper. */
public class BannerAdView extends FrameLayout {
	private final HeyzapAds.BannerOptions options = new HeyzapAds.BannerOptions();
	private HeyzapAds.BannerListener listener;

	public BannerAdView(Activity activity) {
		super(activity);
		AdLook.box(this, 320, 50, 0xFFDC143C);
	}

	public HeyzapAds.BannerOptions getBannerOptions() {
		return options;
	}

	public void setBannerListener(HeyzapAds.BannerListener listener) {
		this.listener = listener;
	}

	public void load() {
		AdLook.log("Heyzap banner");
		AdLook.later(() -> {
			if (listener != null) listener.onAdLoaded(this);
		});
	}
}
