/*
 * Loads a VAMP rewarded video in doOnCreate and reports to the Unity object NativeManager:
 * PreparedMovieAd when an ad arrives, and FinishedPlayingMovieAd with "true" or "false" when
 * playback ends. showVideoAd clears isRewarded, onComplete sets it and onClose reports it, then a
 * new load starts. doOnCreate must run before showVideoAd, which uses vamp directly.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import jp.fenriren.ShibuyaBasketBall.R;
import jp.supership.vamp.VAMP;
import jp.supership.vamp.VAMPError;
import jp.supership.vamp.VAMPListener;

public class AdGenerationVideoHelper {
	private static final String TAG = "AdGenerationVideoHelper";
	
	private static boolean isRewarded = false;
	
	private static VAMP vamp;
	
	//AdGeneration		
	public static void doOnCreate(Activity activity){
		vamp = VAMP.getVampInstance(activity, activity.getResources().getString(R.string.AdGene_VideoID));
		vamp.setVAMPListener(new VAMPListener(){

			@Override
			public void onClose(String placementId, String adnwName) {
				Log.v(TAG, placementId+adnwName);
				UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", isRewarded?"true":"false");
				vamp.load();
			}

			@Override
			public void onComplete(String placementId, String adnwName) {
				Log.v(TAG, placementId+adnwName);
				isRewarded = true;
			}

			@Override
			public void onExpired(String placementId) {
				Log.v(TAG, placementId);
			}

			@Override
			public void onFail(String placementId, VAMPError error) {
				Log.v(TAG, placementId+error.toString());
				vamp.load();
			}

			@Override
			public void onReceive(String placementId, String adnwName) {
				Log.v(TAG, placementId+adnwName);
				UnityPlayer.UnitySendMessage("NativeManager", "PreparedMovieAd", "");
			}
			
		});
		vamp.load();
	}	
	
	public static void showVideoAd(){
		// Cleared before showing so that a reward from an earlier ad is not reported for this one.
		isRewarded = false;
		if(vamp.isReady()){
			vamp.show();
		}else{
			// Answers at once with "false" when nothing is loaded, so Unity is not left waiting
			// for a close that never comes.
			UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
		}
	}
}
