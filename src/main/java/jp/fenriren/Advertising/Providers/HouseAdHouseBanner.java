/*
 * Builds a WebView that loads a house-ad page. The page URL is read from resources, and the
 * network operator name is appended as a career query parameter. Links on the same host as that
 * page load inside the WebView, links to other hosts open through an ACTION_VIEW intent, and each
 * finished page is centred with injected JavaScript.
 */
package jp.fenriren.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.fenriren.ShibuyaBasketBall.R;

public class HouseAdHouseBanner {
    private static final String TAG = "HouseAdHouseBanner";
    /**
     * The host of the last URL built. It is static, so a later getWebView call changes it for the
     * clients of all earlier WebViews too.
     */
    private static String houseAdServer;

    @SuppressLint("SetJavaScriptEnabled")
    public static WebView getWebView(final Activity activity) {
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String career = manager.getNetworkOperatorName();

        // An empty operator name, as when no network operator is reported, is sent as "other".
        // Non-empty names are passed through Uri.encode, so "My Net" becomes "My%20Net".
        if (career.equals("")) {
            career = "other";
        }

        final String houseAdWebViewUrl = activity.getResources().getString(R.string.HouseAd_icons_url) + "?" + "career=" + Uri.encode(career);
        houseAdServer = Uri.parse(houseAdWebViewUrl).getHost();

        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean returnValue;

                // Links, reloads within WebView
                if (houseAdServer.equals(Uri.parse(url).getHost())) {
                    Log.v(TAG, "Ad reloaded on url: " + url);
                    returnValue = false;
                } else
                // External links open on a browser
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    Log.v(TAG, "Opening a new url: " + url);
                    returnValue = true;
                }
                return returnValue;
            }

            // Center ads on layout
            public void onPageFinished(WebView view, String url) {
                // This snippet only runs because JavaScript is enabled on the WebView's settings
                // in getWebView.
                view.loadUrl("javascript:(function() { " + "document.body.style.textAlign='center';})()");
            }
        });

        ViewGroup.LayoutParams paramsWeb = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(paramsWeb);
        webView.loadUrl(houseAdWebViewUrl);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);

        return webView;
    }

} // class HouseAdHouseBanner
