/*
 * Hooks the Unity host activity into the ad code. Every lifecycle callback calls the superclass
 * first and then the matching AdvertisingManager method. Activity results go on to ShareUtils.
 */
package jp.fenriren.ShibuyaBasketBall;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import jp.fenriren.Advertising.AdvertisingManager;
import jp.fenriren.Social.ShareUtils;

/**
 * The game's launcher activity: forwards its lifecycle to AdvertisingManager.
 */
public class MainActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before the hand-off so that mUnityPlayer, a field of UnityPlayerActivity, is set by
		// the time AdvertisingManager receives it.
		super.onCreate(savedInstanceState);
		AdvertisingManager.doOnCreate(this, mUnityPlayer);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdvertisingManager.doOnStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdvertisingManager.doOnResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdvertisingManager.doOnPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdvertisingManager.doOnStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdvertisingManager.doOnDestroy(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AdvertisingManager.doOnRestart(this);
	}

	/** The exit dialog finishes the activity, so back does nothing more. */
	@Override
	public void onBackPressed() {
		AdvertisingManager.doOnBackPressed(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AdvertisingManager.doOnWindowFocusChanged(this, hasFocus);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ShareUtils acts only on the request code of its pending Twitter login and returns for
		// any other, such as REQUEST_LEADERBOARD.
		ShareUtils.onActivityResult(requestCode, resultCode, data);
	}
}
