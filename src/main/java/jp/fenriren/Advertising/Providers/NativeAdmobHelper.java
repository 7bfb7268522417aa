/*
 * Creates AdMob native express ads. getNativeAd returns a vertical LinearLayout holding a 280 by
 * 250 NativeExpressAdView; its unit id comes from resources, and a load has already been
 * requested. The lifecycle methods only log.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import jp.fenriren.ShibuyaBasketBall.R;

public class NativeAdmobHelper {
    private final static String TAG = "NativeAdmobHelper";

    public static void doOnCreate(final Activity activity) {
        Log.v(TAG, "doOnCreate()");
    }

    public static void doOnStart(final Activity activity) {
        Log.v(TAG, "doOnStart()");
    }

    public static void doOnStop(final Activity activity) {
        Log.v(TAG, "doOnStop()");
    }

    /**
     * Each call builds a new view and sends a new request; nothing is cached between calls.
     */
    public static LinearLayout getNativeAd(final Activity activity){
        return createNativeAd(activity);
    }

    static LinearLayout createNativeAd(Activity activity) {
        Log.v(TAG, "doOnCreate()");

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);


        NativeExpressAdView nadView = new NativeExpressAdView(activity);
        // AdSize takes its width and height in density-independent pixels.
        nadView.setAdSize(new AdSize(280, 250));


        // Admobのネイティブ広告のIDを登録
        nadView.setAdUnitId(activity.getResources().getString(R.string.Admob_Native_Id));
        AdRequest.Builder builder = new AdRequest.Builder();

        layout.addView(nadView);
        // The view is added to the layout first, then loaded with a plain request that carries no
        // targeting.
        nadView.loadAd(builder.build());

        return layout;
    }

} // class  NativeAdmobHelper
