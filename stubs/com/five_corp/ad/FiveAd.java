package com.five_corp.ad;

import android.app.Activity;

import standin.AdLook;

/** Stand-in for the Five SDK's entry point: keeps the configuration and whether loading is on. */
public class FiveAd {
	private static FiveAd singleton;
	final FiveAdConfig config;
	boolean loading;

	private FiveAd(FiveAdConfig config) {
		this.config = config;
	}

	public static void initialize(Activity activity, FiveAdConfig config) {
		singleton = new FiveAd(config);
		AdLook.log("Five initialized " + config.appId);
	}

	public static FiveAd getSingleton() {
		return singleton;
	}

	public void enableLoading(boolean enabled) {
		loading = enabled;
	}
}
