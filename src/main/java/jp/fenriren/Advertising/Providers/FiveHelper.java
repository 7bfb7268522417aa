/*
 * Initializes the Five SDK and builds two 320x180 ad slots from separate spot IDs. One slot is for
 * play, centred in a match-parent LinearLayout; the other is for the end screen, bottom-centred in
 * a wrap-content layout. Each slot's layout and ad view live in static fields, which reloadAds
 * later uses to swap in a fresh ad. So doOnCreate must run before any getter, and the matching
 * getter must run before reloadAds. Every load that reports ERROR right after loadAd is retried
 * with a new view, counted by the shared static limit.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdW320H180;

import java.util.EnumSet;

import jp.fenriren.ShibuyaBasketBall.R;

/**
 * The listener callbacks are instance methods that only log the slot ID and event, while all ad
 * handling above is static.
 */
public class FiveHelper implements FiveAdListener
{
	private static final String TAG = "FiveHelper";

	//FiveAd size
	private static FiveAdW320H180 w320h180;
	/**
	 * End-screen ad view, kept apart from w320h180 so that reloading one slot leaves the other
	 * untouched.
	 */
	private static FiveAdW320H180 w320h180End;
	
	/**
	 * Containers returned by the getters; reloadAds removes and adds views in these, so they are
	 * null until the matching getter has run.
	 */
	private static LinearLayout layout;
	private static LinearLayout layoutEnd;
	
	//FiveAdError limit
	private static int limit = 0;
	
	//FiveAd		
	public static void doOnCreate(Activity activity){
		FiveAdConfig config = new FiveAdConfig(activity.getResources().getString(R.string.Five_Publisher_Id));
		// Only W320_H180 views are built in this class; the other formats are just enabled in the
		// SDK config.
		config.formats = EnumSet.of(FiveAdFormat.INTERSTITIAL_LANDSCAPE, FiveAdFormat.INTERSTITIAL_PORTRAIT, FiveAdFormat.IN_FEED, FiveAdFormat.BOUNCE, FiveAdFormat.W320_H180, FiveAdFormat.W300_H250);
		FiveAd.initialize(activity, config);
		FiveAd fiveAd = FiveAd.getSingleton();
		fiveAd.enableLoading(true);
	}	
	
	//長方形
	public static LinearLayout getAdRectangleView(Activity activity){
		layout = new LinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// limit is shared by all three loaders, so it is reset on entry to give this slot its full
		// retry budget.
		limit = 0;
		w320h180 = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectSpotID));
		w320h180.loadAd();
		// With limit starting at 0 and the test limit<=5, constant ERROR gives retries at limit 0
		// through 5. That is six retries and seven views in all, ending with limit at 6.
		while(w320h180.getState() == FiveAdState.ERROR && limit<=5){
			limit++;
			w320h180 = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectSpotID));
			w320h180.loadAd();
		}
		Log.v(TAG, w320h180.getState().name());
		layout.setGravity(Gravity.CENTER);
		// The last view is added even if its state is still ERROR.
		layout.addView(w320h180, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}
	//長方形　終了時
	public static LinearLayout getAdRectangleEndView(Activity activity){
		layoutEnd = new LinearLayout(activity);
		layoutEnd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		limit = 0;
		w320h180End = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectEndSpotID));
		w320h180End.loadAd();
		while(w320h180End.getState() == FiveAdState.ERROR&& limit<=5){
			limit++;
			w320h180End = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectEndSpotID));
			w320h180End.loadAd();
		}
		Log.v(TAG, w320h180End.getState().name());
		layoutEnd.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		layoutEnd.addView(w320h180End, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layoutEnd;
	}
	
	/**
	 * isEnd false reloads the play slot and true reloads the end slot; the chosen layout must
	 * already exist from its getter or removeView throws a NullPointerException.
	 */
	public static void reloadAds(Activity activity, boolean isEnd) {
		//広告の更新
		limit = 0;
		//画面がゲーム中か、画面が終了時かを判定する
		if (!isEnd) {
			// Removed before the field is reassigned, since the old view can no longer be reached
			// afterwards.
			layout.removeView(w320h180);
			w320h180 = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectSpotID));
			w320h180.loadAd();
			while (w320h180.getState() == FiveAdState.ERROR && limit <= 5) {
				limit++;
				w320h180 = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectSpotID));
				w320h180.loadAd();
			}
			Log.v(TAG, w320h180.getState().toString());
			layout.addView(w320h180, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		else {
			// Same sequence as the play branch, on the end-screen layout and spot ID.
			layoutEnd.removeView(w320h180End);
			w320h180End = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectEndSpotID));
			w320h180End.loadAd();
			while (w320h180End.getState() == FiveAdState.ERROR && limit <= 5) {
				limit++;
				w320h180End = new FiveAdW320H180(activity, activity.getResources().getString(R.string.Five_RectEndSpotID));
				w320h180End.loadAd();
			}
			Log.v(TAG, w320h180End.getState().toString());
			layoutEnd.addView(w320h180End, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
}

	/////////////////////////////////////////////////////
	// FiveAd Instance Method
	/////////////////////////////////////////////////////
	public static void doOnStart(final Activity activity) {
		Log.v(TAG, "doOnStart()");
	}

	public static void doOnStop(final Activity activity) {
		Log.v(TAG, "doOnStop()");
	}

	/////////////////////////////////////////////////////
	// CustomFiveAdListener
	/////////////////////////////////////////////////////

	private void log(String message) {
		Log.d(TAG, message);
	}

	@Override
	public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdLoad. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdError(FiveAdInterface fiveAdInterface, FiveAdListener.ErrorCode errorCode) {
		log("FiveHelper: onFiveAdError. " + fiveAdInterface.getSlotId() + ": " + errorCode);
	}

	@Override
	public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdClick. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdClose. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdStart. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdPause. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdResume. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdViewThrough. " + fiveAdInterface.getSlotId());
	}

	@Override
	public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
		log("FiveHelper: onFiveAdReplay. " + fiveAdInterface.getSlotId());
	}

}
