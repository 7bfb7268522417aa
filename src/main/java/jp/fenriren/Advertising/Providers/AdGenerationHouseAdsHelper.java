/*
 * Follows the same flow as the regular AdGeneration banner helper, but with the house-ads location
 * ID and LARGE frame size. getBannerView builds the banner in a bottom-centred wrap-content
 * LinearLayout and stores it in this class's own static field. doOnResume and doOnPause start and
 * pause that banner, and before getBannerView runs their null checks make them do nothing.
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

public class AdGenerationHouseAdsHelper {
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
		adgBanner.setLocationId(activity.getResources().getString(R.string.AdGene_HouseAds_BannerID));
		adgBanner.setAdFrameSize(ADG.AdFrameSize.LARGE);
		adgBanner.setAdListener(new ADGListener() {
			@Override
			public void onReceiveAd() {
				Log.v(TAG, "On ReceiveAD ...");
			}

			@Override
			public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
				Log.v(TAG, "Error " + errorCode);
				switch (errorCode) {
				// Limit and no-connection errors stop here; any other code restarts the banner
				// below.
				case EXCEED_LIMIT:
				case NEED_CONNECTION:
					return;
				}
				// Uses the static field, so only the most recently built house-ads banner is
				// restarted.
				if(adgBanner!=null)adgBanner.start();
			}
		});
		
		bannerLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		bannerLayout.addView(adgBanner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return bannerLayout;
	}
}
