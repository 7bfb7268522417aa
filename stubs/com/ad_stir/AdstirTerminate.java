package com.ad_stir;

import android.app.Activity;

import standin.AdLook;

/** Stand-in for the AdStir SDK's teardown call: logs it. */
public class AdstirTerminate {
	public static void init(Activity activity) {
		AdLook.log("AdStir terminate");
	}
}
