package jp.fenriren.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens web pages and posts tweets for the plug-ins.
 */
public class ShareUtils {
	private static final String TAG = "ShareUtils";

	/** The helper and message waiting for the result of TwitterOAuthLogInActivity. */
	private static TwitterOAuthHelper pendingHelper;
	private static String pendingMessage;

	/**
	 * Opens a full http(s) URL, or the URL held in the string resource of that name.
	 */
	public static void launchUrl(Activity activity, String urlOrName) {
		String url = urlOrName;
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			int id = url.isEmpty() ? 0 : activity.getResources().getIdentifier(url, "string", activity.getPackageName());
			if (id == 0) {
				Log.w(TAG, "no URL for '" + urlOrName + "'");
				return;
			}
			url = activity.getString(id);
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Posts at once with a stored login; otherwise logs in first and posts from onActivityResult.
	 * With no login page to be had, nothing is posted.
	 */
	public static void launchTwitterWithMessage(Activity activity, String message) {
		TwitterOAuthHelper helper = new TwitterOAuthHelper(activity);
		if (helper.verify_logindata()) {
			helper.Send_Tweet(message);
			return;
		}
		String url = helper.get_AuthenticationURL();
		if (url == null) {
			Log.w(TAG, "no Twitter login page");
			return;
		}
		pendingHelper = helper;
		pendingMessage = message;
		Intent intent = new Intent(activity, TwitterOAuthLogInActivity.class);
		intent.putExtra("URL", url);
		activity.startActivityForResult(intent, helper.TWITTER_AUTH);
	}

	/**
	 * Called from the launcher activity's onActivityResult. The login result is handled off the
	 * UI thread, since it posts over the network.
	 */
	public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		final TwitterOAuthHelper helper = pendingHelper;
		final String message = pendingMessage;
		if (helper == null || requestCode != helper.TWITTER_AUTH) {
			return;
		}
		pendingHelper = null;
		pendingMessage = null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				helper.onActivityResult(requestCode, resultCode, data, message, null);
			}
		}).start();
	}
}
