/*
 * Wraps the i-mobile SDK in static methods tied to the activity lifecycle. doOnCreate registers
 * and starts two full-screen spots, the interstitial spot and the full-screen spot, and attaches a
 * logging listener to the interstitial spot. doOnPause and doOnResume stop and restart all spots,
 * and doOnDestroy tears them down. showSplashOnDemand and showFullScreenOnDemand display those two
 * spots on the UI thread and pass the close event to an optional SplashAdListener.
 * getAdRectangleView and getAdRectangleEndView each register, start and show an inline spot inside
 * a new LinearLayout. All ids come from string resources.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.fenriren.Advertising.SplashAdManager;
import jp.fenriren.ShibuyaBasketBall.R;

public class IMobileHelper {
    private final static String TAG = "IMobileHelper";
    private final static int icons = 1;
    private final static String titleColor = "#FFFFFF";
    private final static boolean titleVisible = false;
    private final static int iconSize = 57;
    private static int spotIdIndex = 0;

    /**
     * The listener is attached after the interstitial spot has been registered and started by
     * initSplashIMobile.
     */
    public static void doOnCreate(Activity activity){
        Log.v(TAG, "doOnCreate()");
        initSplashIMobile(activity);
        initFullScreenIMobile(activity);
        initListenerIMobile(activity);
    }

    /**
     * stopAll and startAll act on every spot, including the inline rectangle spots.
     */
    public static void doOnPause() { ImobileSdkAd.stopAll(); }

    public static void doOnResume() { ImobileSdkAd.startAll(); }

    public static void doOnDestroy(){
        Log.v(TAG, "doOnDestroy()");
        ImobileSdkAd.activityDestory();
    }

    private static void initListenerIMobile(final Activity activity){
        // This listener covers only the interstitial spot and only logs. showSplashOnDemand passes
        // its own listener to showAd for the close event.
        ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_InterstitialSpotID), new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {
                Log.d(TAG, "onAdReadyCompleted()");
            }

            @Override
            public void onAdShowCompleted() {
                Log.d(TAG, "onAdShowCompleted()");
                // After a show completes, the spot's isShowAd state is checked, but a false result
                // is only logged.
                boolean isShowAd = ImobileSdkAd.isShowAd(activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
                if (!isShowAd) {
                    Log.d(TAG, "onAdShowCompleted() :: isShowAD:false");
                }
            }

            @Override
            public void onAdCliclkCompleted() {
                Log.d(TAG, "onAdCliclkCompleted()");
            }

            @Override
            public void onAdCloseCompleted() {
                Log.d(TAG, "onAdCloseCompleted()");
            }

            @Override
            public void onFailed(FailNotificationReason reason) {
                Log.e(TAG, "onFailed() reason:"+reason.toString());
            }
        });
    }

    /**
     * The splash screen uses the interstitial spot id, which is the spot that showSplashOnDemand
     * later shows.
     */
    private static void initSplashIMobile(Activity activity){
        ImobileSdkAd.registerSpotFullScreen(activity,
                activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_InterstitialSpotID));

        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
    }

    private static void initFullScreenIMobile(Activity activity){
        ImobileSdkAd.registerSpotFullScreen(activity,
                activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_FullScreenID));

        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_FullScreenID));
    }

    /**
     * With no listener, the close of the ad is not reported to anyone.
     */
    public static void showSplashOnDemand(Activity activity){
        showSplashOnDemand(activity, null);
    }

    /**
     * The work is posted with runOnUiThread, so this can be called from any thread. Only
     * onAdCloseCompleted is overridden in the listener passed to showAd, so a failed show is never
     * reported to the caller's listener.
     */
    public static void showSplashOnDemand(final Activity activity, final SplashAdManager.SplashAdListener listener){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "showSplashOnDemand()");
                ImobileSdkAdListener adListener = new ImobileSdkAdListener(){
                    @Override
                    public void onAdCloseCompleted() {
                        if(listener != null){
                            listener.onClose();
                        }
                    }
                };

                // The spot must already have been registered and started, so doOnCreate has to run
                // before this.
                String spot = activity.getResources().getString(R.string.iMobile_InterstitialSpotID);
                ImobileSdkAd.showAd(activity, spot, adListener);
            }
        });
    }

    /**
     * Same as the other overload, with no close report.
     */
    public static void showFullScreenOnDemand(Activity activity){
        showFullScreenOnDemand(activity,null);
    }

    /**
     * Works like showSplashOnDemand, but on the full-screen spot that initFullScreenIMobile
     * registered.
     */
    public static void showFullScreenOnDemand(final Activity activity, final SplashAdManager.SplashAdListener listener){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "showFullScreenOnDemand()");
                ImobileSdkAdListener adListener = new ImobileSdkAdListener(){
                    @Override
                    public void onAdCloseCompleted() {
                        if(listener != null){
                            listener.onClose();
                        }
                    }
                };

                String spot = activity.getResources().getString(R.string.iMobile_FullScreenID);
                ImobileSdkAd.showAd(activity, spot, adListener);
            }
        });
    }

    /**
     * Each call registers the rectangle spot again, replaces its listener, starts it, and shows it
     * into a new layout that the SDK fills. The caller adds the returned layout to its own view
     * tree.
     */
    public static LinearLayout getAdRectangleView(final Activity activity){
        Log.v(TAG, "getAdRectangleView");

        final LinearLayout imobileViewGroup = new LinearLayout(activity);

        // ViewGroupのレイアウトを生成
        LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imobileViewGroup.setLayoutParams(viewLp);

        ImobileSdkAd.registerSpotInline(activity,
                activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_RectSpotID));

        // This listener only logs, so callers receive no load or failure event for the rectangle.
        ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectSpotID), new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {
                Log.d(TAG, "onAdReadyCompleted():Rectangle");
            }

            @Override
            public void onAdShowCompleted() {
                Log.d(TAG, "onAdShowCompleted():Rectangle");
            }

            @Override
            public void onAdCliclkCompleted() {
                Log.d(TAG, "onAdCliclkCompleted():Rectangle");
            }

            @Override
            public void onAdCloseCompleted() {
                Log.d(TAG, "onAdCloseCompleted():Rectangle");
            }

            @Override
            public void onFailed(FailNotificationReason reason) {
                Log.e(TAG, "onFailed:Rectangle():"+reason.toString());
            }
        });

        // The order is register, set the listener, start, then showAd.
        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectSpotID));

        // 広告の枠をActivityに定義した枠に合わせて広告表示
        ImobileSdkAd.showAd(activity,
                activity.getResources().getString(R.string.iMobile_RectSpotID),
                imobileViewGroup);

        return imobileViewGroup;
    }

    /**
     * Follows the same steps as getAdRectangleView, but for the RectEnd spot id. Its log lines use
     * the same text as getAdRectangleView, so the two cannot be told apart in the log.
     */
    public static LinearLayout getAdRectangleEndView(final Activity activity){
        Log.v(TAG, "getAdRectangleView");

        final LinearLayout imobileViewGroup = new LinearLayout(activity);

        // ViewGroupのレイアウトを生成
        LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imobileViewGroup.setLayoutParams(viewLp);

        ImobileSdkAd.registerSpotInline(activity,
                activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_RectEndSpotID));

        ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectEndSpotID), new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {
                Log.d(TAG, "onAdReadyCompleted():Rectangle");
            }

            @Override
            public void onAdShowCompleted() {
                Log.d(TAG, "onAdShowCompleted():Rectangle");
            }

            @Override
            public void onAdCliclkCompleted() {
                Log.d(TAG, "onAdCliclkCompleted():Rectangle");
            }

            @Override
            public void onAdCloseCompleted() {
                Log.d(TAG, "onAdCloseCompleted():Rectangle");
            }

            @Override
            public void onFailed(FailNotificationReason reason) {
                Log.e(TAG, "onFailed:Rectangle():"+reason.toString());
            }
        });

        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectEndSpotID));

        // 広告の枠をActivityに定義した枠に合わせて広告表示
        ImobileSdkAd.showAd(activity,
                activity.getResources().getString(R.string.iMobile_RectEndSpotID),
                imobileViewGroup);

        return imobileViewGroup;
    }

}
