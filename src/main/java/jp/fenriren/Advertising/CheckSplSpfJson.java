package jp.fenriren.Advertising;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import jp.fenriren.Net.Utils.SimpleHttpRequestHelper;
import jp.fenriren.ShibuyaBasketBall.R;

/**
 * Ad settings, fetched as JSON from the URL in R.string.spl_spf_json_url. Type codes are those of
 * FlagsManager. A failed fetch keeps the values already held.
 */
public class CheckSplSpfJson {

	private static final String TAG = "CheckSplSpfJson";

	private static JSONObject settings = new JSONObject();

	public static void doOnCreate(Activity activity) {
		JSONObject json = SimpleHttpRequestHelper.getJSONObject(activity.getString(R.string.spl_spf_json_url));
		if (json != null) {
			settings = json;
		} else {
			Log.w(TAG, "fetch failed, keeping " + settings);
		}
	}

	private static String get(String key, String missing) {
		return settings.has(key) ? settings.optString(key) : missing;
	}

	public static String getBannerType() {
		return get("bannerType", "");
	}

	public static String getRectangleType() {
		return get("rectangleType", "");
	}

	public static String getRectangleEndType() {
		return get("rectangleEndType", "");
	}

	public static String getVideoType() {
		return get("videoType", "");
	}

	public static String getWallType() {
		return get("wallType", "");
	}

	/** null when unset: SplashAdManager then shows nothing. */
	public static String getSplashType() {
		return get("splashType", null);
	}

	public static String getSplashTypeRank() {
		return get("splashTypeRank", null);
	}

	public static String getAdSplashFrequency() {
		return get("adSplashFrequency", "0");
	}
}
