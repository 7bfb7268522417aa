package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ad_stir.videoreward.AdstirVideoReward;
import com.ad_stir.videoreward.AdstirVideoRewardListener;
import com.unity3d.player.UnityPlayer;

import jp.fenriren.ShibuyaBasketBall.R;

/**
 * Uses the same Unity protocol as AdGenerationVideoHelper: PreparedMovieAd when loaded, and
 * FinishedPlayingMovieAd with "true" or "false" (rewarded or not) when done.
 */
public class AdStirVideoHelper {

	private static final String TAG = "AdStirVideoHelper";
	private static AdstirVideoReward adstirVideoReward;
	private static boolean isRewarded = false;

	public static void doOnCreate(Activity activity) {

		// アプリのMeidaCodeを設定
		String mediaID = activity.getResources().getString(R.string.AdStirVideo_MediaCode);

		Log.v(TAG, "doOnCreate() :: Initializing AdStirVideo... " + "ID ='"
				+ mediaID + "'");

		// AdstirVideoロード前にuserIDセットして
		AdstirVideoReward.setMediaUserID("xxx@xxx.xx");
		// 初期化
		int[] spotIds = { 1 };
		// The instance created below uses spot number 1, which is listed in this array.
		AdstirVideoReward.init(activity, mediaID, spotIds);

		// AdstirVideoRewardインスタンス生成
		adstirVideoReward = new AdstirVideoReward(activity, mediaID, 1);
		adstirVideoReward.setAdstirVideoRewardListener(listener);
		adstirVideoReward.load();
	}

	// AdstirVideoReward再生時のイベントリスナー
	private static AdstirVideoRewardListener listener = new AdstirVideoRewardListener() {

		// 読み込み完了
		@Override
		public void onLoad(int spotNo) {

			Log.v(TAG, "読み込み完了");
			UnityPlayer.UnitySendMessage("NativeManager", "PreparedMovieAd", "");
		}

		// 読み込み失敗(ロードエラーなど)
		@Override
		public void onFailed(int spotNo) {
			Log.v(TAG, "読み込み失敗");
			// Reloads immediately on every failure, with no limit.
			adstirVideoReward.load();
		}

		// 動画再生開始時
		@Override
		public void onStart(int spotNo) {
			Log.v(TAG, "動画再生開始");
		}

		// 動画再生開始失敗時
		@Override
		public void onStartFailed(int spotNo) {
			Log.v(TAG, "動画再生開始失敗");
			// A start failure reports "false", so Unity does not keep waiting for a close, and
			// loads a new ad as a close does.
			UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
			adstirVideoReward.load();
		}

		// 動画再生終了時
		@Override
		public void onFinished(int spotNo) {
			Log.v(TAG, "動画再生終了");
		}

		// 報酬付与処理完了時(ここで報酬を付ける)
		@Override
		public void onReward(int spotNo) {
			Log.v(TAG, "リワード処理完了");
			isRewarded = true;
		}

		// 報酬付与処理がキャンセルされた時
		@Override
		public void onRewardCanceled(int spotNo) {
			Log.v(TAG, "リワード処理キャンセル");
		}

		// 動画Viewが閉じられた時
		@Override
		public void onClose(int spotNo) {
			Log.v(TAG, "動画Viewを閉じた");
			//ここからunityの方にメッセージを送らなきゃいけない
			UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", isRewarded?"true":"false");
			// Reloads after every close so the next show has an ad ready.
			adstirVideoReward.load();
		}
	};

	/**
	 * The flag is reset before each show. If canShow is false, Unity gets "false" immediately.
	 */
	public static void showVideoAd() {
		Log.v(TAG, "showVideoAd(canshow : " + adstirVideoReward.canShow() + ")");
		isRewarded = false;
		if(adstirVideoReward.canShow()){
			adstirVideoReward.showRewardVideo();
		}else{
			UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
		}
	}
}
