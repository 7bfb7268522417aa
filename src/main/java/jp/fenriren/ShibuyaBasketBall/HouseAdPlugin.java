/*
 * Offers the same style of logged entry points as CommonPlugin, with its own static Activity
 * captured from UnityPlayer.currentActivity in the constructor. It differs in how it asks for a
 * rating, where scores go and how splash ads are chosen: showSplashAd picks one of the two
 * SplashAdManager calls from the scene code.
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
import jp.fenriren.Social.RateApp;
import jp.fenriren.Social.ShareUtils;

public class HouseAdPlugin {

	private static final String TAG = "HouseAdPlugin";
	private static Activity activity;
	
	public HouseAdPlugin(){
		Log.d(TAG,"HouseAdPlugin");	
		activity = UnityPlayer.currentActivity;
	}
	

	//Web系処理
	public void showHouseAdWebJPN(){

		String uri = "";
		Log.d(TAG, "launchUrl:" + uri);
		ShareUtils.launchUrl(activity,uri);
	}

	public void showHouseAdWebUSA(){

		String uri = "";
		Log.d(TAG, "launchUrl:" + uri);
		ShareUtils.launchUrl(activity,uri);
	}


	public void showReviewPopup(){
		// Shows RateApp's dialog instead of opening a web page.
		Log.d(TAG,"showReviewPopup");
        RateApp.showRateDialog(activity);
	}

	
	//その他処理
	public  void  reportToFlurry(String param){
		Log.d(TAG,"reportToFlurry:" + param);
		FlurryHelper.reportFlurryWithEvent(param);
	}
	public  void  launchTwitterWithMessage(String message){
		Log.d(TAG,"launchTwitterWithMessage:" + message);
		ShareUtils.launchTwitterWithMessage(activity, message);
	}
	/**
	 * mode is only logged.
	 */
	public  void showLeaderBoard(int mode){
		Log.d(TAG,"showLeaderBoard:" + mode);
		GooglePlayServicesManager.showWorldLeaderboard(activity);
	}
	/**
	 * leaderBoardNo is only logged; every score goes to the single leaderboard ID read from
	 * R.string.leaderboard.
	 */
	public  void  reportScore(int leaderBoardNo,int score){
		Log.d(TAG,"reportScore:" + leaderBoardNo+":"+score);
		String leaderBoard = activity.getString(R.string.leaderboard);
		GooglePlayServicesManager.reportScore(activity,leaderBoard,score);
	}
	public  void  updateAd(int scene){
		Log.d(TAG,"updateAd:" + scene);
		SceneManager.setScene(activity, scene);
	}
	public void showSplashAd(int scene,int score){
		Log.d(TAG, "showSplashAd:" + scene + "," + score);
		// Only SCENE_ENDING_NEW takes this branch, and there score is what reaches showOptionalAd
		// as its argument, so a call with that code and 120 ends in showOptionalAd(120). Every
		// other scene shows the rank variant and ignores score.
		if(SceneManager.GameSceneCode.SCENE_ENDING_NEW.isEquals(scene)){
			showOptionalAd(score);
		}else{
			showOptionalAdRank();
		}
	}

	public void showOptionalAdRank(){
		Log.d(TAG,"showOptionalAdRank");
		// Closing the ad only logs; nothing else here reacts to it.
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAd ... onClose");
			}
		};
		SplashAdManager.showOptionalAdRank(activity,listener);
	}
	public  void  showOptionalAd(int scene){
		Log.d(TAG,"showOptionalAd:" + scene);
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAd ... onClose");
			}
		};
		SplashAdManager.showOptionalAd(activity, scene, listener);
	}



	public  void  showExitAd(){
	}

	public  void  showWallAd(){
		// Only reads and logs the wall type; nothing is shown.
		String wallType = CheckSplSpfJson.getWallType();
		Log.d(TAG,"showWallAd type:" + wallType);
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
