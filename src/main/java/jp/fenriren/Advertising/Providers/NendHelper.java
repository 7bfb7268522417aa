/*
 * Wraps the nend SDK. doOnCreate preloads two interstitial spots, the regular one and the startup
 * one, and starts loading one full-board ad, which is stored in mAd only when the load succeeds.
 * showAd, showFullScreenAd and showStartupAd display those ads later. The first two report the end
 * of the ad to an optional SplashAdListener through onClose, and they do so at once when nothing
 * could be shown. getNendRectangleAd and getNendRectangleEndAd build inline ad views inside new
 * layouts. Spot ids and API keys come from integer and string resources.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import jp.fenriren.Advertising.SplashAdManager;
import jp.fenriren.ShibuyaBasketBall.R;

import net.nend.android.NendAdFullBoard;
import net.nend.android.NendAdFullBoardLoader;
import net.nend.android.NendAdInterstitial;
import net.nend.android.NendAdView;

public class NendHelper {
    private final static String TAG = "NendHelper";
    private final static int orientation = 0;
    private final static int icons = 1;
    private final static int titleColor = 0xFFFFFFFF;   // 0xFFFFFFFF表記
    private final static boolean titleVisible = false;


    /**
     * Null until the full-board load succeeds. The same object is reused by every showFullScreenAd
     * call, and the code here loads it only in doOnCreate.
     */
    private static NendAdFullBoard mAd;
    /**
     * Replaced by each doOnCreate call.
     */
    private static NendAdFullBoardLoader mAdLoader;

    private static int idIndex = 0;

    /**
     * Both interstitial loads use the application context, not the activity.
     */
    public static void doOnCreate(Activity activity){

        // **********************
        // Interstitial(全画面)
        NendAdInterstitial.loadAd(
                activity.getApplicationContext(),
                activity.getResources().getString(R.string.Nend_InterstitialAPIKey),
                activity.getResources().getInteger(R.integer.Nend_InterstitialSpotID)
        );

        // The startup spot is loaded separately so that showStartupAd can display it.
        NendAdInterstitial.loadAd(
                activity.getApplicationContext(),
                activity.getResources().getString(R.string.Nend_StartupAdAPIKey),
                activity.getResources().getInteger(R.integer.Nend_StartupAdSpotID)
        );


        // ********** Full-screen Ad **********
        mAdLoader= new NendAdFullBoardLoader(
                activity,
                activity.getResources().getInteger(R.integer.Nend_FullScreenAdSpotID),
                activity.getResources().getString(R.string.Nend_FullScreenAdAPIKey));

        mAdLoader.loadAd(new NendAdFullBoardLoader.Callback() {
            @Override
            public void onSuccess(NendAdFullBoard nendAdFullBoard) {
                // mAd is set only on success. If the load fails, showFullScreenAd shows nothing
                // and only reports the close.
                mAd = nendAdFullBoard;
                Log.v(TAG, "full success");
            }

            @Override
            public void onFailure(NendAdFullBoardLoader.FullBoardAdError fullBoardAdError) {
                // A failure leaves mAd as it was, so an ad from an earlier successful load stays
                // in use. Error types not listed here fall to default and are not logged.
                switch (fullBoardAdError) {
                    case INVALID_AD_SPACES:
                        Log.v(TAG, "Full Screen Invalid...");
                        break;
                    case FAILED_AD_REQUEST:
                        Log.v(TAG, "Full Screen faild load ads...");
                        break;
                    case FAILED_DOWNLOAD_IMAGE:
                        Log.v(TAG, "Full Screen faild download ads...");
                        break;
                    default:
                        break;
                }
            }
        });

    } // doOnCreate()


    /**
     * Posted to the UI thread. Only the CLOSE click type reaches the listener, or a show that
     * fails, and a null listener is allowed.
     */
    public static void showAd(final Activity activity , final SplashAdManager.SplashAdListener listener){
        Log.v(TAG, "Showing interstitial...");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The spot id is read inside the posted runnable, on the UI thread.
                final int spotId = activity.getResources().getInteger(R.integer.Nend_InterstitialSpotID);

                NendAdInterstitial.OnClickListener clickListener = new NendAdInterstitial.OnClickListener() {
                    @Override
                    public void onClick(NendAdInterstitial.NendAdInterstitialClickType clickType) {
                        switch(clickType) {
                            case CLOSE:
                                if(listener != null){
                                    listener.onClose();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };

                // NendAdInterstitial.showAd returns a result, and any value other than
                // AD_SHOW_SUCCESS is treated as a failed show.
                NendAdInterstitial.NendAdInterstitialShowResult result = NendAdInterstitial.showAd(activity, spotId, clickListener);
                // An ad that is not shown never closes, so the listener hears of it at once.
                if (!result.equals(NendAdInterstitial.NendAdInterstitialShowResult.AD_SHOW_SUCCESS) && listener != null){
                    listener.onClose();
                } // if
            } // run()
        }); // runOnUiThread()
    }

    /**
     * Shows only if the full-board ad has already loaded, and the listener hears when it is
     * dismissed. Otherwise the listener hears of the close at once.
     */
    public static void showFullScreenAd(Activity activity , final SplashAdManager.SplashAdListener listener) {
        Log.v(TAG, "Showing fullscreen...");

        // The dismiss listener is set again on each call and replaces the one from the previous
        // call, so only the latest caller is told of the dismissal.
        if (mAd != null){
            mAd.setAdListener(new NendAdFullBoard.FullBoardAdListener() {
                @Override
                public void onDismissAd(NendAdFullBoard nendAdFullBoard) {
                    if(listener != null){
                        listener.onClose();
                    }
                }
            });
            mAd.show(activity);
        } else if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Waits 2000 ms on a new thread, then shows the startup spot on the UI thread. There is no
     * listener, and the show result is ignored; an interrupt is only logged, and nothing is shown.
     */
    public static void showStartupAd(final Activity activity){
        Log.v(TAG, "Showing startup ad...");
        Thread myThread = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    Thread.sleep(2000);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.v(TAG, "Showing...?");
                            NendAdInterstitial.showAd(activity, activity.getResources().getInteger(R.integer.Nend_StartupAdSpotID));
                        }
                    });

                } catch (InterruptedException e) {
                    Log.e(TAG, "IE:"+e.toString());
                }
            }
        }); // Thread

        myThread.start();
    }

    /**
     * Each call creates a new NendAdView for the rectangle spot, bottom-centred in a new
     * wrap-content layout, and starts loading it right away. The caller adds the layout to its own
     * view tree.
     */
    public static LinearLayout getNendRectangleAd(final Activity activity){

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layout.setLayoutParams(layoutParams);

        NendAdView nendAdView = new NendAdView(activity, activity.getResources().getInteger(R.integer.Nend_RectSpotID), activity.getResources().getString(R.string.Nend_RectAPIKey));

        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layout.addView(nendAdView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        nendAdView.loadAd();

        return layout;
    }

    /**
     * Works like getNendRectangleAd, but with the RectEnd spot id and API key.
     */
    public static LinearLayout getNendRectangleEndAd(final Activity activity){

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layout.setLayoutParams(layoutParams);

        NendAdView nendAdView = new NendAdView(activity, activity.getResources().getInteger(R.integer.Nend_RectEndSpotID), activity.getResources().getString(R.string.Nend_RectEndAPIKey));

        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layout.addView(nendAdView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        nendAdView.loadAd();

        return layout;
    }


} // class NendHelper
