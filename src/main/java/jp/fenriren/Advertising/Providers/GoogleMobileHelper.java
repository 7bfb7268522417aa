/*
 * Builds Google Publisher ad views on demand: a BANNER for the bottom of the screen and two
 * MEDIUM_RECTANGLE views for the play and end screens, each from its own ad unit ID resource.
 * Every call makes a new LinearLayout and PublisherAdView and starts a request at once. Nothing is
 * kept in fields, so repeated calls issue new requests and the caller owns what is returned. The
 * lifecycle hooks only log.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jp.fenriren.ShibuyaBasketBall.R;

public class GoogleMobileHelper {
	
	private static final String TAG = "GoogleMobileHelper";
	
	public static void doOnCreate(){
		Log.v(TAG, "doOnCreate()");
	}
	
	public static void doOnPause(){
	}
	
	public static void doOnResume(){
	}
	
	public static void doOnDestroy(){
		
		Log.v(TAG, "doOnDestroy()");
	}
	
	public static LinearLayout getAdBannerView(Activity activity){
		Log.v(TAG, "getBannerView");
		LinearLayout linearLayout = new LinearLayout(activity);
		// Full width and content height; the gravity set next is applied to the ad view as its
		// layout gravity inside linearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

		PublisherAdView publisherAdView = new PublisherAdView(activity);
		publisherAdView.setAdSizes(AdSize.BANNER);
		publisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_BannerID));


        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        publisherAdView.loadAd(adRequest);
        // The params go on the ad view, not on linearLayout, which gets no layout params of its
        // own here.
        linearLayout.addView(publisherAdView, params);

		return linearLayout;
	}

	public static LinearLayout getAdRectangleView(Activity activity){
		Log.v(TAG, "getAdRectangleView");

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		PublisherAdView publisherAdView = new PublisherAdView(activity);
		publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		publisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_RectID));


        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        publisherAdView.loadAd(adRequest);

        // The listener is attached after loadAd has been called; its callbacks only pass through
        // to AdListener and log load, failure and open events.
        publisherAdView.setAdListener(new AdListener() {
            
			@Override
			public void onAdLoaded() {
            	super.onAdLoaded();
				Log.d(TAG, "Ad loaded");
            }

            @Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// errorCode is the SDK's integer failure code, logged as is.
				Log.d(TAG, "starti: "+errorCode);
            }

            @Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.d(TAG, "Ad opened");

            }

            @Override
			public void onAdClosed() {
				super.onAdClosed();
            }

            @Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
            }
        });
        // Added without params, so LinearLayout's default wrap-content layout params apply.
        linearLayout.addView(publisherAdView);
				
		return linearLayout;
	}

	public static LinearLayout getAdRectangleEndView(Activity activity){
		Log.v(TAG, "getAdRectangleEndView");
		
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		PublisherAdView publisherAdView = new PublisherAdView(activity);
		publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		publisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_RectEndID));


        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		publisherAdView.loadAd(adRequest);

        // Same listener shape as the play rectangle, with End-prefixed log messages to tell the
        // two slots apart.
        publisherAdView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(TAG, "End Ad loaded");
			}

            @Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.d(TAG, "Endi: "+errorCode);
            }

            @Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.d(TAG, "End Ad opened");

            }

            @Override
			public void onAdClosed() {
				super.onAdClosed();
            }

            @Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
            }
        });
        linearLayout.addView(publisherAdView);
		return linearLayout;
	}
}
