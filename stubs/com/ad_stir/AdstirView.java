package com.ad_stir;

import android.app.Activity;
import android.widget.LinearLayout;

import standin.AdLook;

/** Stand-in for the AdStir SDK's banner: an orange 320x50 box; no network. */
public class AdstirView extends LinearLayout {
	public AdstirView(Activity activity, String mediaCode, int spot) {
		super(activity);
		AdLook.box(this, 320, 50, 0xFFFF8C00);
		AdLook.log("AdStir banner " + mediaCode + "/" + spot);
	}
}
