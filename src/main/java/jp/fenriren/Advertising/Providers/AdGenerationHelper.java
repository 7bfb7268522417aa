/*
 * Builds an AdGeneration banner at SP frame size inside a new wrap-content LinearLayout with
 * bottom, horizontally centred gravity. The banner is kept in a static field so that doOnResume
 * and doOnPause can start and pause it. Until getBannerView has run, those hooks do nothing
 * because of their null checks. Each later call replaces the stored banner, so the hooks reach
 * only the newest one.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.fenriren.ShibuyaBasketBall.R;

public class AdGenerationHelper {
	private static final String TAG = "AdGenerationHelper";

	//AdGeneration banner
	private static ADG adgBanner = null;
	
	//AdGeneration		
	public static void doOnCreate(Activity activity){
	}	
	
	public static void doOnStop(){
	}
	
	public static void doOnResume(){
		if(adgBanner!=null)adgBanner.start();
	}
	
	public static void doOnPause(){
		if(adgBanner!=null)adgBanner.pause();
	}
	
	public static LinearLayout getBannerView(Activity activity){
		
		Log.v(TAG, "Showing AdGeneration Banner ...");
		LinearLayout.LayoutParams params;
		LinearLayout bannerLayout = new LinearLayout(activity);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
											   LinearLayout.LayoutParams.WRAP_CONTENT);	 
		bannerLayout.setLayoutParams(params);
		adgBanner = new ADG(activity);
		adgBanner.setLocationId(activity.getResources().getString(R.string.AdGene_BannerID));
		adgBanner.setAdFrameSize(ADG.AdFrameSize.SP);
		adgBanner.setAdListener(new ADGListener() {
			@Override
			public void onReceiveAd() {
				Log.v(TAG, "On ReceiveAD ...");
			}

			@Override
			public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
				Log.v(TAG, "Error " + errorCode);
				// EXCEED_LIMIT and NEED_CONNECTION end the callback with no retry; every other
				// error code falls out of the switch to start().
				switch (errorCode) {
				case EXCEED_LIMIT:
				case NEED_CONNECTION:
					return;
				}
				// Reads the static field, so after a second getBannerView call this restarts the
				// newest banner rather than the one this listener was set on.
				if(adgBanner!=null)adgBanner.start();
			}
		});
		
		bannerLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		bannerLayout.addView(adgBanner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return bannerLayout;
	}
}
