package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

import standin.AdLook;

/** Stand-in for AppLovin's interstitial: ready once the SDK is initialised; shown means shown and closed. */
public class AppLovinInterstitialAd {
	public static boolean isAdReadyToDisplay(Context context) {
		return AppLovinSdk.isInitialized();
	}

	public static void show(Activity activity) {
		AdLook.log(isAdReadyToDisplay(activity) ? "AppLovin interstitial shown" : "AppLovin interstitial not ready");
	}
}
