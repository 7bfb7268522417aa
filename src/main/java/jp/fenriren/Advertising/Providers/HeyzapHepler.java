/*
 * Wraps the Heyzap ad SDK in static methods. doOnCreate saves the activity, starts the SDK with
 * the publisher id from resources, and registers one status listener for interstitials.
 * showInterstitial and showInterstitialHouseAd request ads under two fixed tags: the first shows
 * only an ad that is already available, and the second waits 2.5 seconds on a background thread
 * and then checks on the UI thread. getBannerView builds a banner on the activity saved by
 * doOnCreate, so doOnCreate must run first. Results reach the single static heyzapHelperListener:
 * banner loads call onBannerLoaded, and show or failed-show events for the interstitial tag call
 * compareShowInterstitial.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapAds.BannerError;
import com.heyzap.sdk.ads.HeyzapAds.BannerOptions;
import com.heyzap.sdk.ads.HeyzapAds.CreativeSize;
import com.heyzap.sdk.ads.HeyzapAds.OnStatusListener;
import com.heyzap.sdk.ads.InterstitialAd;

import java.util.EventListener;

import jp.fenriren.ShibuyaBasketBall.R;

public class HeyzapHepler {
    private static final String TAG = "HeyzapHepler";
    /**
     * Set by doOnCreate and read by getBannerView, which builds its views on it; it stays null
     * until doOnCreate is called.
     */
    private static Activity activity = null;
    /**
     * Replaced by each getBannerView call, so it refers only to the most recently built banner.
     * doOnCreate resets it to null.
     */
    private static BannerAdView banner = null;
    /**
     * One listener shared by the banner callbacks and the status callbacks. It may be null, and
     * every use checks for that before calling it.
     */
    private static heyzapHelperListener listener = null;
    /**
     * The two tags keep the two interstitial placements apart in fetch, isAvailable and display
     * calls and in the status callbacks. Only events for TAG_INTERSTITIAL are passed on to the
     * listener.
     */
    private static final String TAG_INTERSTITIAL = "interstitial_tag";
    private static final String TAG_HOUSEAD = "housead_tag";

    // イベントリスナーのインターフェース
    public interface heyzapHelperListener extends EventListener {
        /**
         * Called each time a banner created by getBannerView reports a loaded ad.
         */
        public void onBannerLoaded();

        /**
         * Receives true when the SDK reports that the TAG_INTERSTITIAL ad was shown, and false
         * when it failed to show. House-ad events never reach this method.
         */
        public void compareShowInterstitial(boolean isShow);
    }

    // イベントリスナーの設定
    public static void setHeyzapHelperListener(heyzapHelperListener listener) {
        // Replaces any earlier listener. Passing null silences both callbacks, because every
        // caller checks for null first.
        HeyzapHepler.listener = listener;
    }

    public static heyzapHelperListener getHeyzapHelperListener() {
        return listener;
    }


    public static void doOnCreate(Activity activity) {
        Log.d(TAG, "doOnCreate() ");

        HeyzapHepler.activity = activity;
        // Drops the reference to any banner built before this call.
        HeyzapHepler.banner = null;

        if (HeyzapHepler.activity != null) {
            Log.d(TAG, "start...");
            // The SDK is started and the callbacks are registered only when an activity is given.
            // With null, neither happens, and a later getBannerView would build its views on a
            // null activity.
            HeyzapAds.start(activity.getResources().getString(R.string.Heyzap_Publisher_Id), activity, 1);
            setupCallbacks();
        }
    }

    /**
     * Never waits for an ad. It shows one only if the SDK reports one available under
     * TAG_INTERSTITIAL at this moment; otherwise it returns with only the fetch requested.
     */
    public static void showInterstitial(final Activity activity) {
        Log.d(TAG, "showInterstitial() ");

        // Show Interstitial. It is only present if it has loaded one already.
        InterstitialAd.fetch(TAG_INTERSTITIAL);
        if (InterstitialAd.isAvailable(TAG_INTERSTITIAL)) {
            InterstitialAd.display(activity, TAG_INTERSTITIAL);
            InterstitialAd.fetch(TAG_INTERSTITIAL); // load for next call
        }
    }

    public static void showInterstitialHouseAd(final Activity activity) {
        Log.d(TAG, "showInterstitialHouseAd() ");

        // Show Interstitial Ad. It is only present if it has loaded one already.
        InterstitialAd.fetch(TAG_HOUSEAD);

        // The wait runs on a new thread so the caller's thread is not blocked, and the
        // availability check and display are posted back with runOnUiThread. If no ad is available
        // after the 2500 ms, nothing is shown and no retry is made.
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (InterstitialAd.isAvailable(TAG_HOUSEAD)) {
                                InterstitialAd.display(activity, TAG_HOUSEAD);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupt only logs the error, and the house ad is not shown.
                    Log.e(TAG, "IE:" + e.toString());
                }
            }
        }); // Thread
        myThread.start();
    } // showInterstitialHouseAd()


    /**
     * Each call creates a new BannerAdView on the saved activity and replaces the banner field.
     * The Facebook and AdMob sizes are set on its options before load. The banner sits
     * bottom-centred in a new wrap-content LinearLayout, which the caller must add to its own
     * layout.
     */
    public static LinearLayout getBannerView() {
        Log.d(TAG, "getBannerView() ");

        int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        banner = new BannerAdView(activity);

        BannerOptions bannerOptions = banner.getBannerOptions();
        bannerOptions.setFacebookBannerSize(CreativeSize.BANNER_HEIGHT_50);
        bannerOptions.setAdmobBannerSize(CreativeSize.SMART_BANNER);


        LinearLayout llMain = new LinearLayout(activity);
        if (null != llMain) {
            LinearLayout.LayoutParams bannerLayoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

            bannerLayoutParams.gravity = gravity;
            llMain.addView(banner, bannerLayoutParams);
        }

        banner.load();

        if (null != banner) {
            HeyzapAds.BannerListener bannerListener = new HeyzapAds.BannerListener() {

                private static final String _TAG = "HeyzapHepler_banner";

                @Override
                public void onAdClicked(BannerAdView banner) {
                    Log.d(_TAG, "onAdClicked()");
                }

                @Override
                public void onAdError(BannerAdView banner, BannerError error) {
                    Log.d(_TAG, "onAdError()");
                    Log.d(_TAG, "onAdError() Error : " + error.getErrorMessage());
                }

                @Override
                public void onAdLoaded(BannerAdView banner) {
                    Log.d(_TAG, "onAdLoaded()");
                    // The listener is read when the load event arrives, not when the banner is
                    // built, so a listener set after getBannerView still hears about the load.
                    if (HeyzapHepler.getHeyzapHelperListener() != null) {
                        HeyzapHepler.getHeyzapHelperListener().onBannerLoaded();
                    }
                }
            };

            banner.setBannerListener(bannerListener);
        } // if

        return llMain;
    } // getBannerView()


    private static void setupCallbacks() {
        OnStatusListener statusListener = new OnStatusListener() {
            private static final String _TAG = "HeyzapHepler_status";

            @Override
            public void onAudioStarted() {
                Log.d(_TAG, "onAudioStarted()");
            }

            @Override
            public void onAudioFinished() {
                Log.d(_TAG, "onAudioFinished()");
            }

            // Status Change Callbacks
            @Override
            public void onAvailable(String tag) {
                Log.d(_TAG, "onAvailable() tag: " + tag);
            }

            @Override
            public void onClick(String tag) {
                Log.d(_TAG, "onClick() tag: " + tag);
            }

            @Override
            public void onHide(String tag) {
                Log.d(_TAG, "onHide() tag: " + tag);
            }

            @Override
            public void onFailedToFetch(String tag) {
                Log.d(_TAG, "onFailedToFetch() tag: " + tag);
            }

            @Override
            public void onFailedToShow(String tag) {
                Log.d(_TAG, "onFailedToShow() tag: " + tag);
                // Only TAG_INTERSTITIAL is forwarded; failures for the house-ad tag are only
                // logged.
                if (tag.equals(TAG_INTERSTITIAL)) {
                    if (HeyzapHepler.getHeyzapHelperListener() != null) {
                        HeyzapHepler.getHeyzapHelperListener().compareShowInterstitial(false);
                    }
                }
            }

            @Override
            public void onShow(String tag) {
                Log.d(_TAG, "onShow() tag: " + tag);
                if (tag.equals(TAG_INTERSTITIAL)) {
                    if (HeyzapHepler.getHeyzapHelperListener() != null) {
                        HeyzapHepler.getHeyzapHelperListener().compareShowInterstitial(true);
                    }
                }
            }
        };

        // One status listener covers every interstitial tag. Calling doOnCreate again registers a
        // new one in its place.
        InterstitialAd.setOnStatusListener(statusListener);
    } // setupCallbacks()

} // class HeyzapHepler
