package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdLook;

/** Stand-in for AdMob's native express ad: a light blue box of its size. */
public class NativeExpressAdView extends FrameLayout {
	private String adUnitId;

	public NativeExpressAdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		AdLook.box(this, size.getWidth(), size.getHeight(), 0xFF87CEEB);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		AdLook.log("AdMob native " + adUnitId);
	}
}
