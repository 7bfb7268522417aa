/*
 * Exposes logged entry points that each hand the captured Activity to a web, ad, analytics,
 * sharing or leaderboard helper. The constructor stores UnityPlayer.currentActivity in a static
 * field, so every instance shares one Activity and each new instance replaces it for all of them.
 * No method returns a value, so any result shows up only through the helpers' own UI.
 */
package jp.fenriren.ShibuyaBasketBall;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import jp.fenriren.Advertising.CheckSplSpfJson;
import jp.fenriren.Advertising.FlagsManager;
import jp.fenriren.Advertising.Providers.AdGenerationVideoHelper;
import jp.fenriren.Advertising.Providers.AdStirVideoHelper;
import jp.fenriren.Advertising.Providers.FlurryHelper;
import jp.fenriren.Advertising.SceneManager;
import jp.fenriren.Advertising.SplashAdManager;
import jp.fenriren.Social.GooglePlayServices.GooglePlayServicesManager;
import jp.fenriren.Social.ShareUtils;

public class CommonPlugin {

	private static final String TAG = "CommonPlugin";
	/**
	 * Shared by all instances and set only in the constructor; the page, share, leaderboard and ad
	 * methods pass it on.
	 */
	private static Activity activity;
	
	public CommonPlugin(){
		Log.d(TAG,"CommonPlugin");	
		activity = UnityPlayer.currentActivity;
	}
	

	//Web系処理
	public void showCommonWebJPN(){
		String uri = "appinfo";
		Log.d(TAG,"launchUrl:" + uri);
		ShareUtils.launchUrl(activity,uri);
	}
	public void showCommonWebUSA(){
		String uri = "https://play.google.com/store/apps/details?id=jp.sampledev.ShibuyaBasketBall";
		Log.d(TAG,"launchUrl:" + uri);
		ShareUtils.launchUrl(activity,uri);
	}
	public void showReviewPopup(){
		Log.d(TAG,"showReviewPopup");
		// Opens the same page as showCommonWebJPN instead of showing a rating dialog.
		showCommonWebJPN();
	}
	
	//HouseAd処理
	public void openHouseAd(){
		Log.d(TAG,"openHouseAd");
		String uri = "housead";
		Log.d(TAG,"launchUrl:" + uri);
		ShareUtils.launchUrl(activity,uri);
	}
	
	//その他処理
	public  void  reportToFlurry(String param){
		Log.d(TAG,"reportToFlurry:" + param);
		FlurryHelper.reportFlurryWithEvent(param);
	}
	public  void  launchTwitterWithMessage(String message){
		Log.d(TAG,"launchTwitterWithMessage:" + message);
		ShareUtils.launchTwitterWithMessage(activity,message);
	}
	/**
	 * mode is only logged; the world leaderboard is shown whatever its value.
	 */
	public  void showLeaderBoard(int mode){
		Log.d(TAG,"showLeaderBoard:" + mode);
		GooglePlayServicesManager.showWorldLeaderboard(activity);
	}
	public  void  reportScore(String leaderBoardNo,int score){
		Log.d(TAG,"reportScore:" + leaderBoardNo+":"+score);
		// leaderBoardNo goes through Integer.parseInt, so "3" becomes 3, while "A" throws
		// NumberFormatException back to the caller; in the helper's argument order, score comes
		// before the number.
		GooglePlayServicesManager.pushAcomplishements(activity, score, Integer.parseInt(leaderBoardNo));
	}
	public  void  reportScore(int leaderBoardNo,int score){
		// Does the same as the String overload, but without the parse and without the log line.
		GooglePlayServicesManager.pushAcomplishements(activity, score, leaderBoardNo);
	}
	public  void  updateAd(int scene){
		Log.d(TAG,"updateAd:" + scene);
		// scene is forwarded unchanged, with no range check here.
		SceneManager.setScene(activity, scene);
	}
	public void showOptionalAdRank(){
		Log.d(TAG,"showOptionalAdRank");
		// The listener only logs on close, so closing the ad has no further effect in this class.
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAdRank ... onClose");
			}
		};
		SplashAdManager.showOptionalAdRank(activity,listener);
	}
	public  void  showOptionalAd(int scene){
		Log.d(TAG,"showOptionalAd:" + scene);
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "anner ... onClose");
			}
		};
		SplashAdManager.showOptionalAd(activity,scene, listener);
	}
	public  void  showExitAd(){
	}
	public  void  showWallAd(){
	}
	public void showNativeAd(boolean isShow){
		Log.d(TAG,"showNativeAd");
		SceneManager.showNativeRectAd(isShow, activity);
	}
	public  void  showMovieAd(){
		Log.d(TAG,"showMovieAd");
		// Only the ADSTIR and ADG video types show a video.
		String videoType = CheckSplSpfJson.getVideoType();
		if(videoType.equals(FlagsManager.ADSTIR)){
			AdStirVideoHelper.showVideoAd();
		}else
		if(videoType.equals(FlagsManager.ADG)){
			AdGenerationVideoHelper.showVideoAd();
		}

	}

}
