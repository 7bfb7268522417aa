/*
 * Initializes the AppLovin SDK in doOnCreate and queries interstitial readiness once; showAd then
 * displays an interstitial through the SDK's static call. The pause, resume and destroy hooks do
 * no ad work beyond logging.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import jp.fenriren.Advertising.SplashAdManager;

public class AppLovinHelper {
	private static int spotIdIndex = 0;
	private static final String TAG = "AppLovinHelper";
	private static final int icons = 1;
	private static final boolean titleVisible = false;
	private static final int iconSize = 57;
	private static final String titleColor = "#FFFFFF";
	
	
	public static void doOnCreate(Activity activity){
		
		Log.v(TAG, "doOnCreate()");
		
		AppLovinSdk.getInstance( activity );
		AppLovinSdk.initializeSdk( activity );
		
		initFullScreenApplovin(activity);
	}
		
	public static void doOnPause(){
	}
		
	public static void doOnResume(){
	}
		
	public static void doOnDestroy(){
			
		Log.v(TAG, "doOnDestroy()");
	}
		
	private static void initFullScreenApplovin(Activity activity)
	{
		AppLovinInterstitialAd.isAdReadyToDisplay(activity);
	}
		
	public static void showAd(Activity activity, final SplashAdManager.SplashAdListener listener){
		Log.d("Applovin", "Start");
		// Calls show with no readiness check of its own, so the case where no ad is ready is left
		// to the SDK.
		AppLovinInterstitialAd.show( activity );
	}
}
