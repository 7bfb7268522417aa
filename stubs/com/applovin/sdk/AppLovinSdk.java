package com.applovin.sdk;

import android.content.Context;

import standin.AdLook;

/** Stand-in for the AppLovin SDK's entry point: one instance, initialisation logged. */
public class AppLovinSdk {
	private static AppLovinSdk instance;
	private static boolean initialized;

	public static AppLovinSdk getInstance(Context context) {
		if (instance == null) instance = new AppLovinSdk();
		return instance;
	}

	public static void initializeSdk(Context context) {
		initialized = true;
		AdLook.log("AppLovin initialized");
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
