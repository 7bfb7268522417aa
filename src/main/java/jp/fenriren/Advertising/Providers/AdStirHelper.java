/*
 * Creates one AdstirView for spot 1 from the media code resource in doOnCreate. getView sets
 * bottom, horizontally centred gravity on that same view and returns it, so doOnCreate must run
 * first. Pause and destroy both call AdstirTerminate.init.
 */
package jp.fenriren.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;

import jp.fenriren.ShibuyaBasketBall.R;

public class AdStirHelper {
	private static final String TAG = "AdStirHelper";
	
	private static AdstirView adstirView;
	
	public static void doOnCreate(Activity activity){
		Log.v(TAG, "doOnCreate() :: Initializing AdStir... " + "ID ='" + activity.getResources().getString(R.string.AdStir_MediaCode)+"'");
		adstirView = new AdstirView(activity, activity.getResources().getString(R.string.AdStir_MediaCode), 1);
	}	
	
	public static AdstirView getView(){
		adstirView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		return adstirView;
	}
	
	public static void doOnDestroy(Activity activity){
		AdstirTerminate.init(activity);
	}
	
	public static void doOnPause(Activity activity){
		AdstirTerminate.init(activity);
	}
}
