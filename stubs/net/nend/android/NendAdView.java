package net.nend.android;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdLook;

/** Stand-in for the nend SDK's ad view: a yellow 300x250 box. */
public class NendAdView extends FrameLayout {
	private final int spotId;

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
		AdLook.box(this, 300, 250, 0xFFFFD700);
	}

	public void loadAd() {
		AdLook.log("nend rectangle " + spotId);
	}
}
