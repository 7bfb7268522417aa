package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import jp.fenriren.ShibuyaBasketBall.R;
import jp.supership.vamp.VAMP;
import jp.supership.vamp.VAMPError;
import jp.supership.vamp.VAMPListener;

/**
 * Reports video readiness and the reward result to the Unity object NativeManager.
 */
public class AdGenerationVideoHelper {
	private static final String TAG = "AdGenerationVideoHelper";
	
	/**
	 * Cleared by each showVideoAd call and set by onComplete. onClose sends it to Unity.
	 */
	private static boolean isRewarded = false;
	
	private static VAMP vamp;
	
	//AdGeneration		
	public static void doOnCreate(Activity activity){
		vamp = VAMP.getVampInstance(activity, activity.getResources().getString(R.string.AdGene_VideoID));
		vamp.setVAMPListener(new VAMPListener(){

			@Override
			public void onClose(String arg0, String arg1) {
				Log.v(TAG, arg0+arg1);
				UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", isRewarded?"true":"false");
				// Reloads after every close so that the next showVideoAd finds an ad ready.
				vamp.load();
			}

			@Override
			public void onComplete(String arg0, String arg1) {
				Log.v(TAG, arg0+arg1);
				isRewarded = true;
			}

			@Override
			public void onExpired(String arg0) {
				Log.v(TAG, arg0);
			}

			@Override
			public void onFail(String arg0, VAMPError arg1) {
				Log.v(TAG, arg0+arg1.toString());
				vamp.load();
			}

			@Override
			public void onReceive(String arg0, String arg1) {
				Log.v(TAG, arg0+arg1);
				UnityPlayer.UnitySendMessage("NativeManager", "PreparedMovieAd", "");
			}
			
		});
		vamp.load();
	}	
	
	/**
	 * doOnCreate must run first, or vamp is null. If no ad is ready, Unity gets "false" at once
	 * instead of waiting.
	 */
	public static void showVideoAd(){
		isRewarded = false;
		if(vamp.isReady()){
			vamp.show();
		}else{
			UnityPlayer.UnitySendMessage("NativeManager", "FinishedPlayingMovieAd", "false");
		}
	}
}
