/*
 * Heyzap entry point and listener types; here start only logs, and the BannerOptions size setters
 * ignore their size, unlike the SDK.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

import standin.AdLook;

/** Stand-in for the Heyzap SDK's entry point and its listener and option types. */
public class HeyzapAds {
	public enum CreativeSize {
		BANNER_HEIGHT_50, SMART_BANNER
	}

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public interface BannerListener {
		void onAdClicked(BannerAdView banner);

		void onAdLoaded(BannerAdView banner);

		void onAdError(BannerAdView banner, BannerError error);
	}

	public static class BannerError {
		private final String message;

		BannerError(String message) {
			this.message = message;
		}

		public String getErrorMessage() {
			return message;
		}
	}

	public static class BannerOptions {
		public void setFacebookBannerSize(CreativeSize size) {
		}

		public void setAdmobBannerSize(CreativeSize size) {
		}
	}

	public static void start(String publisherId, Activity activity, int flags) {
		AdLook.log("Heyzap started " + publisherId);
	}
}
