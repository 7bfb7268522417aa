package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import standin.AdLook;

/** Stand-in for Google Ad Manager's ad view: a blue box of its size; a load succeeds on the main looper. */
public class PublisherAdView extends FrameLayout {
	private String adUnitId;
	private AdListener listener;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdSizes(AdSize... sizes) {
		AdLook.box(this, sizes[0].getWidth(), sizes[0].getHeight(), 0xFF1E90FF);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		AdLook.log("Google " + adUnitId);
		AdLook.later(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}
}
