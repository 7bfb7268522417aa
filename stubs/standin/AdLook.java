package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: an ad is a solid box of the ad's size,
 * what the SDKs do is logged under one tag, and loads finish on the main looper as real ones do.
 */
public final class AdLook {
	public static final String TAG = "AdStandIn";

	public static <V extends View> V box(V view, int widthDp, int heightDp, int color) {
		float density = view.getResources().getDisplayMetrics().density;
		view.setBackgroundColor(color);
		view.setMinimumWidth((int) (widthDp * density));
		view.setMinimumHeight((int) (heightDp * density));
		return view;
	}

	public static void log(String what) {
		Log.i(TAG, what);
	}

	public static void later(Runnable done) {
		new Handler(Looper.getMainLooper()).post(done);
	}
}
