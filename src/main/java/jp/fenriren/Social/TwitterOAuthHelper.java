/*
 * Runs the three-legged OAuth sign-in through twitter4j and posts tweets with the stored access
 * token. The constructor requests a request token for the callback URL, and get_AuthenticationURL
 * hands out its login page. onActivityResult takes the verifier returned from that page and
 * exchanges it through Store_OAuth_verifier, which saves the access token pair in the "twitter"
 * SharedPreferences. Because the request token lives only in this object, the same instance must
 * handle the login result. Send_Tweet builds a separate client from the saved pair, so later
 * sessions can post without signing in again.
 */
package jp.fenriren.Social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.fenriren.ShibuyaBasketBall.R;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterOAuthHelper {

	private static final String TAG = "TwitterOAuthHelper";

	/**
	 * Store_OAuth_verifier writes the token pair, Logoff removes it, and verify_logindata and
	 * Send_Tweet read it.
	 */
	private final SharedPreferences settings; //認証トークンの保存用にSharedPreferencesをインスタンス化
	private final Activity activity;

    public int TWITTER_AUTH = 1;

	public static final String SHARED_PREF_NAME = "twitter";

    public static final String TW_ACCTOKEN = "twitter_access_token2";
    public static final String TW_ACCTOKEN_SECRET = "twitter_access_token_secret2";

    /**
     * The verifier exchange needs this; it stays null until getOAuthRequestToken succeeds, which
     * the constructor tries first and get_AuthenticationURL retries.
     */
    private RequestToken mRequestToken = null;

	/**
	 * Used only for the OAuth steps; posting uses a fresh client built in Send_Tweet.
	 */
	private final Twitter twitter; //AndroidTwitter4jのインスタンス変数

	public TwitterOAuthHelper(Activity activity) {
		this.activity = activity;
        settings = activity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        mRequestToken = null;

        String consumer_key = activity.getString(R.string.twitter_consumer_key);
        String consumer_secret = activity.getString(R.string.twitter_consumer_secret);
        String callback_URL = activity.getString(R.string.twitter_callback_url);

		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(consumer_key,  consumer_secret);
		/*Twitterオブジェクトにconsumer_keyとconsumer_secretをセット*/

		try {
			// A network call on the calling thread; if it fails, the token stays null and the
			// object is still built.
			mRequestToken = twitter.getOAuthRequestToken(callback_URL);
		} catch (TwitterException te) {
			Log.d(TAG, "Init request token failed!");
			te.printStackTrace();
		}
	}

	public void Store_OAuth_verifier(String OAuth_verifier) {

		try {
			AccessToken accessToken = //アクセストークンを取得
					twitter.getOAuthAccessToken(mRequestToken, OAuth_verifier);
			SharedPreferences.Editor preferences = settings.edit();
			preferences.putString(TW_ACCTOKEN, accessToken.getToken());
			preferences.putString(TW_ACCTOKEN_SECRET, accessToken.getTokenSecret());
			// apply updates the in-memory preferences at once and writes to disk later, so a
			// Send_Tweet right after this sees the new pair; if the exchange throws, earlier
			// stored tokens stay untouched.
			preferences.apply();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
	}

	public String get_AuthenticationURL() {
        // Requests a new token only when none is held, so repeated calls return the same URL.
        if(mRequestToken == null) {
            try {
                String callback_URL = activity.getString(R.string.twitter_callback_url);
                mRequestToken = twitter.getOAuthRequestToken(callback_URL);
            } catch (TwitterException e) {
                Log.d(TAG, "Init request token failed!");
                e.printStackTrace();
            }
        }
		// Null when no request token could be had, so there is no page to log in on.
		return mRequestToken == null ? null : mRequestToken.getAuthenticationURL();
	}

	public void Logoff() {
		// Clears only the stored pair; the in-memory request token and OAuth client are kept.
		SharedPreferences.Editor preferences = settings.edit();
		preferences.remove(TW_ACCTOKEN);
		preferences.remove(TW_ACCTOKEN_SECRET);
		preferences.apply();
	}

	public boolean verify_logindata() {
		boolean ret = false;

		// Checks only that both values are present; the server is never asked, so revoked tokens
		// still give true.
		if(settings.getString(TW_ACCTOKEN, null)!=null){
			Log.d(TAG, "shrpref.isExist(TW_ACCTOKEN)-> true");
			if(settings.getString(TW_ACCTOKEN_SECRET, null)!=null){
				Log.d(TAG, "shrpref.isExist(TW_ACCTOKEN_SECRET)-> true");
				ret = true;
			}
			else Log.d(TAG, "shrpref.isExist(TW_ACCTOKEN_SECRET)-> false");
		}
		else Log.d(TAG, "shrpref.isExist(TW_ACCTOKEN)-> false");

		return ret;
	}

	public boolean Send_Tweet(String tweettext){
        return Send_Tweet(tweettext, null);
    }

    public boolean Send_Tweet(final String tweettext, String imagepath) {

        boolean result = false;

        Log.d(TAG, "Tweet Send_Tweet ... started");

        Twitter twr;

        String accessToken = settings.getString(TW_ACCTOKEN, null);
		/*保存したアクセストークンをSharedPreferencesから読み込み*/

        String accessTokenSecret = settings.getString(TW_ACCTOKEN_SECRET, null);
		/*保存したアクセストークンシークレットをSharedPreferencesから読み込み*/

        Log.e(TAG,"accessToken= "+(accessToken != null ? "****" : null));
        Log.e(TAG,"accessTokenSecret= "+(accessTokenSecret != null ? "****" : null));

        // Both stored values are needed; if either is missing, no request is made and the failure
        // toast is shown.
        if(accessToken!=null&&accessTokenSecret!=null){
            Configuration conf = new ConfigurationBuilder()
            .setOAuthConsumerKey(activity.getString(R.string.twitter_consumer_key))
            .setOAuthConsumerSecret(activity.getString(R.string.twitter_consumer_secret))
            .setOAuthAccessToken(accessToken)
            .setOAuthAccessTokenSecret(accessTokenSecret)
            .build();
            // Built only from the consumer keys and the stored tokens, so it does not depend on a
            // login in this session.
            twr = new TwitterFactory(conf).getInstance();
            try {
                StatusUpdate st = new StatusUpdate(tweettext);
                if(null != imagepath) {
                    try {
                        AssetManager as = activity.getAssets();
                        // imagepath is tried first as an asset name; if opening or closing it
                        // throws IOException, the catch below reads it as a file path instead.
                        InputStream asset = as.open(imagepath);
                        Bitmap bmp = BitmapFactory.decodeStream(asset);
                        asset.close();

                        int height = bmp.getHeight();
                        int width = bmp.getWidth();

                        Matrix matrix = new Matrix();
                        // Halves both sides before upload, for example 1080 x 1920 becomes 540 x
                        // 960.
                        matrix.setScale(0.5f, 0.5f);
                        Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // Every image is written to this one file in the public Pictures
                        // directory, overwriting the one from the previous tweet.
                        File photo = new File(path, "screenshot.jpeg");

                        if (!path.exists()) {
                            // mkdir creates only the last directory, so a missing parent also ends
                            // here with false.
                            if (!path.mkdir()) {
                                Log.d(TAG, "Can't create directory to save image.");
                                return false;
                            }
                        }

                        try (FileOutputStream stream = new FileOutputStream(photo)) {
                            // Written as JPEG at quality 100; a failure here returns false with no
                            // toast, unlike a failed post.
                            bmp2.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                        } catch (IOException e) {
                            Log.e("TwitterShare", "IOE:" + e.toString());
                            return false;
                        }
                        st.media(photo);
                    } catch (IOException ie){
                        // アセットにない場合はファイルパスとして読み込む
                        Bitmap bmp = BitmapFactory.decodeFile(imagepath);
                        // The file path has failed too, so nothing is posted, not even the text
                        // alone.
                        if (bmp == null) {
                            Log.d(TAG, "Can't read image: " + imagepath);
                            return false;
                        }

                        int height = bmp.getHeight();
                        int width = bmp.getWidth();

                        Matrix matrix = new Matrix();
                        matrix.setScale(0.5f, 0.5f);
                        Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File photo = new File(path, "screenshot.jpeg");

                        if (!path.exists()) {
                            if (!path.mkdir()) {
                                Log.d(TAG, "Can't create directory to save image.");
                                return false;
                            }
                        }

                        try (FileOutputStream stream = new FileOutputStream(photo)) {
                            bmp2.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                        } catch (IOException e) {
                            Log.e("TwitterShare", "IOE:" + e.toString());
                            return false;
                        }
                        st.media(photo);
                    }
                }
                twr.updateStatus(st);
            } catch (TwitterException e) {
                Log.d(TAG, "Error Tweet Not Sent!! ... FAIL");
                e.printStackTrace();
                // A Toast must be shown on the UI thread, and this method may be running on
                // another thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Tweetに失敗しました", Toast.LENGTH_SHORT).show();
                    }
                });
                return result;
            }

            Log.d(TAG, "Tweet Sent!! ... OK");
            result = true;
        }
        else{
            Log.d(TAG, "Error Tweet Not Sent!! ... FAIL");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Tweetに失敗しました", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return result;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data,String tweettext,String imagefilepath) {

        boolean result = false;

        Log.d(TAG, "onActivityResult() ... Start");

        // requestCode is never checked; any non-OK result, such as the user backing out of the
        // login page, returns false.
        if(resultCode != Activity.RESULT_OK){
            Log.d(TAG, "onActivityResult() ... work break!! not response :" + resultCode);
            return result;
        }

        // Reads the extra that TwitterOAuthLogInActivity put into the result; it is null when the
        // callback URL carried no verifier parameter.
        String oauthVerifier = (String)data.getExtras().get(TwitterOAuthLogInActivity.TWITTERWEB_VERIFIER);
        if(oauthVerifier == null){
            Log.d(TAG, "onActivityResult() ... work break!! oauthVerifier is null");
            return result;
        }

        Log.d(TAG, "oauthVerifier -> " + oauthVerifier);
        // The tokens are stored before the text check, so a null text still completes the login
        // and only skips the post.
        Store_OAuth_verifier(oauthVerifier);
        if(tweettext == null) {
            Log.d(TAG, "onActivityResult() ... work break!! tweet-text is null");
            return result;
        }

        if(Send_Tweet(tweettext,imagefilepath)) {
            Log.d(TAG, "onActivityResult() ... tweet!!");
            result = true;
        }

        return result;
    }

}
