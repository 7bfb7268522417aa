/*
 * Decides when an interstitial or splash ad is shown and which provider shows it, using settings
 * read through CheckSplSpfJson. showOptionalAd shows an ad only when the caller's count is a
 * multiple of the configured splash frequency, or of 3 when that is 0. showOptionalAdRank ignores
 * counts and shows one whenever the frequency is nonzero. On Japanese-language devices the
 * configured type picks the provider helper; other languages get HeyzapHepler's interstitial.
 */
package jp.fenriren.Advertising;

import android.app.Activity;
import android.util.Log;

import java.util.EventListener;
import java.util.Locale;

import jp.fenriren.Advertising.Providers.AppLovinHelper;
import jp.fenriren.Advertising.Providers.HeyzapHepler;
import jp.fenriren.Advertising.Providers.IMobileHelper;
import jp.fenriren.Advertising.Providers.NendHelper;

/**
 * SplashAdManager
 */
public class SplashAdManager {

	private static final String TAG = "SplashAdManager";

	/**
	 * Handed through to the provider helpers; this class never calls onClose itself.
	 */
	public interface SplashAdListener extends EventListener {
		public abstract void onClose();
	}

	public static void doOnCreate(Activity activity) {
		CheckSplSpfJson.doOnCreate(activity);
	}

	public static void doOnBackPressed(Activity activity) {
	}

	public static void showOptionalAd(Activity activity, int popedCount) {
		showOptionalAd(activity, popedCount, null);
	}

	public static void showOptionalAd(Activity activity, int popedCount, SplashAdListener listener) {
		Log.d(TAG, "showOptionalAd:" + popedCount);

		int adNumber;
		String adType = null;
		Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());
		// Integer.parseInt throws NumberFormatException on a non-numeric setting. Example: with
		// frequency 4, counts 8 and 12 show an ad and 9 does not. A negative count gives a
		// negative remainder, so only exact multiples show.
		int freqNumber =  Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
		if (freqNumber == 0) {
			adNumber = popedCount % 3;
		} else {
			adNumber = popedCount % freqNumber;
		}
		
		if (adNumber == 0) {
			// Two checks are made: the resource language must be "ja", and the default Locale must
			// equal Locale.JAPAN (ja_JP). Japanese used in any other region falls to nend. A null
			// type shows nothing; it is checked first because a String switch on null throws.
			if (SplashAdManager.isJapaneseLanguage(activity)) {
				adType = CheckSplSpfJson.getSplashType();
				if (adType != null) {
					if (Locale.getDefault().equals(Locale.JAPAN)) {
						// Case-sensitive string match; any other type uses nend.
						switch(adType){
						case FlagsManager.IMOBILE:
							showIMobileOptionalAd(activity, listener);
							break;
						case FlagsManager.NEND_FULL:
							showNendFullScreenAd(activity, listener);
							break;
						case FlagsManager.NEND:
							showNendOptionalAd(activity, listener);
							break;
						case FlagsManager.APPLOVIN:
							showAppLovinOptionalAd(activity, listener);
							break;
						default:
							showNendOptionalAd(activity, listener);
							break;
						}
					} else {
						showNendOptionalAd(activity, listener);
					}
				}
			} else {
				HeyzapHepler.showInterstitial(activity);
			}
		}
	}

	/**
	 * Skips both the count test and the Locale.JAPAN check, and reads the rank-specific splash
	 * type.
	 */
	public static void showOptionalAdRank(Activity activity, SplashAdListener listener) {
		Log.d(TAG, "showOptionalAdRank");

		String adType = null;
		Log.d(TAG, "splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());
		
		int freqNumber =  Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
		if (freqNumber != 0) {
			if (SplashAdManager.isJapaneseLanguage(activity)) {
				adType = CheckSplSpfJson.getSplashTypeRank();
				if (adType != null) {
					switch(adType){
					case FlagsManager.IMOBILE:
						showIMobileOptionalAd(activity, listener);
						break;
					case FlagsManager.NEND_FULL:
						showNendFullScreenAd(activity, listener);
						break;
					case FlagsManager.NEND:
						showNendOptionalAd(activity, listener);
						break;
					case FlagsManager.APPLOVIN:
						showAppLovinOptionalAd(activity, listener);
						break;
					default:
						showNendOptionalAd(activity, listener);
						break;
					}
				}
			} else {
				HeyzapHepler.showInterstitial(activity);
			}
		}
	}

	public static void showIMobileOptionalAd(Activity activity, SplashAdListener listener) {
		IMobileHelper.showSplashOnDemand(activity, listener);
		IMobileHelper.showSplashOnDemand(activity, listener);
	}

	public static void showNendFullScreenAd(Activity activity, SplashAdListener listener) {
		NendHelper.showFullScreenAd(activity, listener);
	}

	public static void showNendOptionalAd(Activity activity, SplashAdListener listener) {
		NendHelper.showAd(activity, listener);
	}

	public static void showAppLovinOptionalAd(Activity activity, SplashAdListener listener) {
		AppLovinHelper.showAd(activity, listener);
	}

	/**
	 * Reads the language from the activity's resource configuration rather than Locale.getDefault,
	 * and accepts only the exact code "ja".
	 */
	public static boolean isJapaneseLanguage(Activity activity) {
		String lang = activity.getResources().getConfiguration().locale
				.getLanguage();
		boolean isJapanese = false;
		if (lang.equals("ja")) {
			isJapanese = true;
			Log.d(TAG, "日本語");
		}
		return isJapanese;
	}
}
