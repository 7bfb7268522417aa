/*
 * Builds the banner containers placed over the app's layout and forwards pause and destroy to the
 * AdStir banner. getView picks the provider by device language: for Japanese it loads the ad
 * settings and adds the AdStir, Google Mobile or Ad Generation banner named by the banner type,
 * otherwise the Heyzap banner. getHouseAdsView builds a separate container holding the Ad
 * Generation house-ad banner. Each call returns a new RelativeLayout for the caller to attach.
 */
package jp.fenriren.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;

import jp.fenriren.Advertising.Providers.AdGenerationHelper;
import jp.fenriren.Advertising.Providers.AdGenerationHouseAdsHelper;
import jp.fenriren.Advertising.Providers.AdStirHelper;
import jp.fenriren.Advertising.Providers.GoogleMobileHelper;
import jp.fenriren.Advertising.Providers.HeyzapHepler;

public class BannerManager {

	private static final String TAG = "BannerManager";

	/**
	 * Only logs; it sets up no banner.
	 */
	public static void doOncreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
	}

	public static void doOnDestroy(Activity activity){
		// Only the AdStir banner is destroyed here; AdvertisingManager handles the other helpers.
		AdStirHelper.doOnDestroy(activity);
	}

	public static void doOnPause(Activity activity){
		AdStirHelper.doOnPause(activity);
	}

	public static RelativeLayout getHouseAdsView(Activity activity){
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerHouseAdsLayout");
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The house-ad helper is created on every call, before its banner view is requested.
		AdGenerationHouseAdsHelper.doOnCreate(activity);
		LinearLayout bannerView = AdGenerationHouseAdsHelper.getBannerView(activity);
		bannerLayout.addView(bannerView, lp);
		return bannerLayout;
	}

	public static RelativeLayout getView(Activity activity){
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerLayout");
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// This banner sits at the bottom, centred horizontally, unlike the house-ad container
		// aligned top-left.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);		
		if(isJapaneseLanguage(activity)) {
			// The ad settings are loaded before the banner type is read, and that type must be
			// non-null because equals is called on it.
			CheckSplSpfJson.doOnCreate(activity);
			String type = CheckSplSpfJson.getBannerType();
			// Any code other than these three leaves the layout empty.
			if (type.equals(FlagsManager.ADSTIR)) {
				AdStirHelper.doOnCreate(activity);
				AdstirView adstirView = AdStirHelper.getView();
				bannerLayout.addView(adstirView, lp);
			} else if (type.equals(FlagsManager.IDX)) {
				GoogleMobileHelper.doOnCreate();
				LinearLayout bannerView = GoogleMobileHelper.getAdBannerView(activity);
				bannerLayout.addView(bannerView, lp);
			} else if (type.equals(FlagsManager.ADG)) {
				AdGenerationHelper.doOnCreate(activity);
				LinearLayout bannerView = AdGenerationHelper.getBannerView(activity);
				bannerLayout.addView(bannerView, lp);
			}
		} else { 
			Log.d(TAG, "show Heyzap");
			// Any non-Japanese device language falls back to the Heyzap banner.
			LinearLayout bannerAdView = HeyzapHepler.getBannerView();
			bannerLayout.addView(bannerAdView, lp);
		}
		return bannerLayout;
	}
	
	public static boolean isJapaneseLanguage(Activity activity){
		boolean isJapanese;
		String languageCode = activity.getResources().getConfiguration().locale.getLanguage();
		// Only the language is compared, so ja_JP or any other ja variant counts as Japanese while
		// en_US does not.
		if(languageCode.equals("ja")){
			Log.d(TAG,"日本語");
			isJapanese = true;
		}else{
			isJapanese = false;
		}
		return isJapanese;
	}

}
