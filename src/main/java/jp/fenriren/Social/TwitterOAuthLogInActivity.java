/*
 * Loads the login page given in the "URL" extra in a WebView and watches each navigation for the
 * callback URL. On a match, it copies the oauth_verifier query value into the launching intent
 * under TWITTERWEB_VERIFIER and finishes with RESULT_OK, and TwitterOAuthHelper.onActivityResult
 * then reads that value.
 */
package jp.fenriren.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.fenriren.ShibuyaBasketBall.R;

public class TwitterOAuthLogInActivity extends Activity {

	private static final String TAG = "TwitterOAuthLogInAct";

	public static final String TWITTERWEB_VERIFIER = "oauth_verifier";

	private Intent mIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_webview);

		mIntent = getIntent();
		String url = (String)mIntent.getExtras().get("URL");

		Log.d(TAG, "onCreate() url: "+ url);

		WebViewClient webViewClient = new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				boolean bRet = false;	//WebViewの処理はAndroidOS側で処理させる 否：アプリ自前で処理

				// This is a substring match, so any URL containing the callback string counts; if
				// the parameter is absent, the extra is null and the helper stops at its
				// null-verifier check.
				if(url.contains(getString(R.string.twitter_callback_url))){

					//認証成功時に取れるoauth_verifierを取得する
					String extra = Uri.parse(url).getQueryParameter("oauth_verifier");

					Log.d(TAG, "shouldOverrideUrlLoading() url: "+ url);
					Log.d(TAG, "shouldOverrideUrlLoading() oauthVerifier: "+ extra);

					bRet = true; //アプリ内で処理を行うので　WebView側の処理は不要
					mIntent.putExtra(TWITTERWEB_VERIFIER, extra);
					setResult(Activity.RESULT_OK, mIntent);
					finish();
				}

				// Returning false lets this WebView load every other page itself instead of
				// handing it elsewhere.
				return bRet;
			}
		};

		WebView wb = findViewById(R.id.webview);
        wb.setWebViewClient(webViewClient);

		/*Intentで渡されたURLをWebViewで読み込む*/

		wb.loadUrl(url);
	}

}
