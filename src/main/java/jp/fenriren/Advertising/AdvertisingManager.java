/*
 * Forwards the host activity's lifecycle and back-button events to the ad provider helpers and to
 * the scene, splash and banner managers, all through static methods that keep no state of their
 * own. doOnCreate sets up each listed provider and, depending on the ad settings, at most one
 * video provider. The start/stop, resume/pause and destroy hooks each reach only the helpers that
 * take that event. A back press in the select or load scene opens a localised exit confirmation,
 * and its positive button finishes the activity.
 */
package jp.fenriren.Advertising;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Locale;

import jp.fenriren.Advertising.Providers.AdGenerationHelper;
import jp.fenriren.Advertising.Providers.AdGenerationHouseAdsHelper;
import jp.fenriren.Advertising.Providers.AdGenerationVideoHelper;
import jp.fenriren.Advertising.Providers.AdStirVideoHelper;
import jp.fenriren.Advertising.Providers.AppLovinHelper;
import jp.fenriren.Advertising.Providers.FiveHelper;
import jp.fenriren.Advertising.Providers.FlurryHelper;
import jp.fenriren.Advertising.Providers.HeyzapHepler;
import jp.fenriren.Advertising.Providers.IMobileHelper;
import jp.fenriren.Advertising.Providers.NativeAdmobHelper;
import jp.fenriren.Advertising.Providers.NendHelper;

public class AdvertisingManager {

	private static final String TAG = "ExampleAdvertising";

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
		HeyzapHepler.doOnCreate(activity);
		SceneManager.doOnCreate(activity, mainLayout);
		SplashAdManager.doOnCreate(activity);
		IMobileHelper.doOnCreate(activity);
		NendHelper.doOnCreate(activity);
		FlurryHelper.doOnCreate(activity);
		AppLovinHelper.doOnCreate(activity);
		FiveHelper.doOnCreate(activity);
		NativeAdmobHelper.doOnCreate(activity);

		// Only the ADSTIR and ADG video codes set up a video provider.
		String type = CheckSplSpfJson.getVideoType();
		// The settings' video type must not be null, since equals is called on it; for example "S"
		// sets up AdStir video, "AG" sets up Ad Generation video, and "I" sets up no video
		// provider.
		if (type.equals(FlagsManager.ADSTIR)) {
			AdStirVideoHelper.doOnCreate(activity);
		} else if (type.equals(FlagsManager.ADG)) {
			AdGenerationVideoHelper.doOnCreate(activity);
		}
	}

	public static void doOnStart(Activity activity){
		Log.v(TAG, "doOnStart()");
		// Flurry is the only helper given start and stop events, and doOnStop sends the matching
		// stop.
		FlurryHelper.doOnStart(activity);
	}

	public static void doOnResume(Activity activity){
		Log.v(TAG, "doOnResume()");
		// These four helpers mirror those in doOnPause; the AdStir banner gets no resume here,
		// only its pause through BannerManager.
		IMobileHelper.doOnResume();
		AppLovinHelper.doOnResume();
		AdGenerationHelper.doOnResume();
		AdGenerationHouseAdsHelper.doOnResume();
	}

	public static void doOnPause(Activity activity){
		Log.v(TAG, "doOnPause()");
		// BannerManager forwards the pause to the AdStir banner only.
		BannerManager.doOnPause(activity);
		IMobileHelper.doOnPause();
		AppLovinHelper.doOnPause();
		AdGenerationHelper.doOnPause();
		AdGenerationHouseAdsHelper.doOnPause();
	}

	public static void doOnStop(Activity activity){
		Log.v(TAG, "doOnStop()");
		FlurryHelper.doOnStop(activity);
	}

	public static void doOnDestroy(Activity activity){
		Log.v(TAG, "doOnDestroy()");
		// Only BannerManager (for AdStir), IMobileHelper and AppLovinHelper receive a destroy
		// call.
		BannerManager.doOnDestroy(activity);
		IMobileHelper.doOnDestroy();
		AppLovinHelper.doOnDestroy();
	}

	public static void doOnRestart(Activity activity){
		// Only logs the call.
		Log.v(TAG, "doOnRestart()");
	}

	public static void doOnBackPressed(Activity activity){
		Log.v(TAG, "doOnBackPressed()");
		// Only the select and load scenes ask for confirmation before exiting
		if (SceneManager.GameSceneCode.SCENE_SELECT.isEquals(SceneManager.currentScene)
				|| SceneManager.GameSceneCode.SCENE_LOAD.isEquals(SceneManager.currentScene)) {
			// In any other scene the back press is only logged here.
			showExitDialog(activity);	
		}
	}

	/**
	 * Focus changes are ignored.
	 */
	public static void doOnWindowFocusChanged(Activity activity, boolean hasFocus){
	}
	
	public static void showExitDialog(final Activity activity) {
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		// Japanese text is chosen only when the default locale equals Locale.JAPAN exactly, so
		// ja_JP gives Japanese while plain ja or en_US gives English; BannerManager instead tests
		// the resources' language code alone.
		if(Locale.getDefault().equals(Locale.JAPAN)) {
			adb.setTitle("終了");
			adb.setMessage("アプリを終了しますか？");
			adb.setPositiveButton("はい",
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Finishing the activity ends this screen; the dialog itself is dismissed by
					// the button click.
					activity.finish();

				}
			});
			// The negative button leaves the activity running, and the click still dismisses the
			// dialog.
			adb.setNegativeButton("いいえ",
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 何もしない
				}
			});
		} else {
			adb.setTitle("Exit Application");
			adb.setMessage("Are you sure?");
			adb.setPositiveButton("YES",
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();

				}
			});
			adb.setNegativeButton("NO",
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 何もしない
				}
			});
		}
		// The dialog is built and shown at once, so this must run on the UI thread with a live
		// activity.
		AlertDialog ad = adb.create();
		ad.show();
	}

}
