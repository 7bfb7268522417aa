/*
 * Builds the ad overlay that sits on top of the game view and shows or hides its parts for each
 * game scene. doOnCreate must run first: it adds a full-screen RelativeLayout to the host
 * FrameLayout. setWindowSize then records the game's logical window size and, on the UI thread,
 * fills that layout with a bottom banner, a house-ads banner, three rectangle containers and a
 * native-ad container, all kept in static fields. setScene toggles those containers by scene code,
 * and the placement helpers turn logical coordinates into pixels by scaling them against the
 * display metrics.
 */
package jp.fenriren.Advertising;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import jp.fenriren.Advertising.Providers.FiveHelper;
import jp.fenriren.Advertising.Providers.GoogleMobileHelper;
import jp.fenriren.Advertising.Providers.IMobileHelper;
import jp.fenriren.Advertising.Providers.NativeAdmobHelper;
import jp.fenriren.Advertising.Providers.NendHelper;

/**
 * SceneManager
 * Ad layout per game scene
 */

public class SceneManager {

	private static final String TAG = "SceneManager";

	// enum
	public enum GameSceneCode {
		/**
		 * setScene compares its raw int against these codes; CLEAR and any value not listed fall
		 * through to its final branch.
		 */
		SCENE_TITLE(0), SCENE_SELECT(1), SCENE_LOAD(2), SCENE_INGAME(3), SCENE_ENDING_NEW(4), SCENE_HELP(1000), SCENE_PAUSE(10000), SCENE_ENDING(100000), CLEAR(999999),

		;
		private final int value;

		private GameSceneCode(int value) {
			this.value = value;
		}

		int getValue() {
			return value;
		}

		public boolean isEquals(final int num) {
			return value == num;
		}
	}

	private static final int orientation = 0;

	// settings
	private static final int icons = 1;
	private static final int iconSize = 57;
	private static final boolean titleVisible = false;
	private static final int titleColor = 0xFF000000;

	/**
	 * Logical game-window size that every placement helper divides by. It must be set by
	 * setWindowSize before any helper runs; while it is still 0 the float divisions give Infinity
	 * or NaN.
	 */
	private static float WINDOW_WIDTH;
	private static float WINDOW_HEIGHT;

	/**
	 * Updated on every setScene call, before that call's UI-thread work runs.
	 */
	public static int currentScene;

	private static RelativeLayout fullLayout = null;
	/**
	 * Containers created in setWindowSize's runnable. Until then they are null, and setScene's
	 * runnables use all of them except nativeAd without a null check.
	 */
	private static RelativeLayout bannerBottom = null;
	private static RelativeLayout bannerHouseAds = null;
	private static RelativeLayout rectangleBottom = null;
	private static RelativeLayout rectangleCenter = null;
	private static RelativeLayout rectangleLoad = null;
	private static RelativeLayout nativeAd = null;

	private final int TEST = 0;

	/**
	 * Must precede setWindowSize, whose runnable adds every ad container to fullLayout.
	 */
	public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "onCreate");
		fullLayout = new RelativeLayout(activity);
		fullLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fullLayout.setContentDescription("advertisingLayout");
		mainLayout.addView(fullLayout);
	}

	public static void setWindowSize(final Activity activity, final float windowWidth, final float windowHeight) {
		Log.v(TAG, "setWindowSize " + windowWidth + "x" + windowHeight);
		WINDOW_WIDTH = windowWidth;
		WINDOW_HEIGHT = windowHeight;

		// Views may only be touched on the UI thread. runOnUiThread runs at once on that thread
		// and otherwise queues in order, so the setScene call below always runs after these views
		// exist.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				bannerBottom = BannerManager.getView(activity);
				bannerHouseAds = BannerManager.getHouseAdsView(activity);
				// Order of addView sets drawing order: later children draw above earlier ones, so
				// the native ad ends up on top.
				fullLayout.addView(bannerBottom);
				fullLayout.addView(bannerHouseAds);

				// Here 90 is a logical bottom margin, while the load, center and native helpers
				// take a logical top offset.
				rectangleBottom = getDynamicRectangleEndAd(activity, 90);
				fullLayout.addView(rectangleBottom);

				rectangleLoad = getDynamicRectangleLoadAd(activity, 300);
				fullLayout.addView(rectangleLoad);

				rectangleCenter = getDynamicRectangleAd(activity, 100);
				fullLayout.addView(rectangleCenter);

				nativeAd = getNativeAd(activity, 165);
				fullLayout.addView(nativeAd);
			}
		});
		/* default scene */
		setScene(activity, GameSceneCode.CLEAR.getValue());
	}

	/* scene change layout */
	public static void setScene(final Activity activity, int scene) {
		// Every branch sets the visibility of bannerBottom, bannerHouseAds, rectangleLoad,
		// rectangleBottom and rectangleCenter. Only the final branch touches nativeAd, so
		// elsewhere its visibility stays as showNativeRectAd left it.
		Log.v(TAG, "setScene:" + scene);
		currentScene = scene;
		if (GameSceneCode.SCENE_TITLE.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_ENDING.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_ENDING_NEW.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.GONE);
					bannerHouseAds.setVisibility(View.VISIBLE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.VISIBLE);
					rectangleCenter.setVisibility(View.GONE);
					String typeRect = CheckSplSpfJson.getRectangleEndType();
					if (typeRect.equalsIgnoreCase(FlagsManager.FIVE)) {
						FiveHelper.reloadAds(activity, true);
					}
				}
			});
		} else if (GameSceneCode.SCENE_INGAME.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_HELP.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_PAUSE.isEquals(scene)) {
			// Pause is the only scene that shows the center rectangle, together with the bottom
			// banner.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.VISIBLE);
				}
			});
		} else if (GameSceneCode.SCENE_SELECT.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_LOAD.isEquals(scene)) {
			// Both banners are hidden so that only the load rectangle shows. For a FIVE rectangle
			// type the ad is reloaded.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.GONE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					String typeRect = CheckSplSpfJson.getRectangleType();
					if (typeRect.equalsIgnoreCase(FlagsManager.FIVE)) {
						FiveHelper.reloadAds(activity, false);
					}
				}
			});
		} else {
			// Covers CLEAR (999999) and any unknown code. Hides nativeAd only if it has been
			// created.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bannerBottom.setVisibility(View.VISIBLE);
					bannerHouseAds.setVisibility(View.GONE);
					rectangleLoad.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					if(nativeAd != null)
						nativeAd.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Margins are logical units, and each one is scaled by display pixels over logical size. With
	 * a 640x1136 logical window on a 1080x1920 display, leftMargin 40 becomes (int)(40/640f*1080)
	 * = 67 px. The box takes the pixels left between the margins and holds v. The full-screen
	 * wrapper that is returned is not attached to anything.
	 */
	protected static RelativeLayout createRectLayoutByMargins(Activity activity, View v, 
			int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		RelativeLayout boxLayout;
		int boxW, boxH;
		int sceneMarginL;
		int sceneMarginT;
		int sceneMarginR;
		int sceneMarginB;
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		// This only logs. In that case boxW or boxH comes out negative.
		if (topMargin + bottomMargin > WINDOW_HEIGHT || leftMargin+rightMargin > WINDOW_WIDTH) {
			Log.w(TAG, "Your layout is too small, probably will show unexpectedly");
		}
		sceneMarginL = (int) ((leftMargin / WINDOW_WIDTH) * metrics.widthPixels);
		sceneMarginT = (int) ((topMargin / WINDOW_HEIGHT) * metrics.heightPixels);
		sceneMarginR = (int) ((rightMargin / WINDOW_WIDTH) * metrics.widthPixels);
		sceneMarginB = (int) ((bottomMargin / WINDOW_HEIGHT) * metrics.heightPixels);
		boxW = metrics.widthPixels - sceneMarginL - sceneMarginR;
		boxH = metrics.heightPixels - sceneMarginT - sceneMarginB;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		boxLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams boxParams = 
				new RelativeLayout.LayoutParams(boxW, boxH);
		boxParams.setMargins(sceneMarginL, sceneMarginT, sceneMarginR, sceneMarginB);
		mainLayout.addView(boxLayout, boxParams);
		boxLayout.addView(v);

		return mainLayout;
	}

	/**
	 * Takes a logical rectangle instead of margins. Right and bottom margins are the logical space
	 * left beyond it. Example: x 20, width 600 on a 640 logical width gives a right margin of 20,
	 * which is 33 px on 1080; the left margin is also 33 px, so boxW is 1080-33-33 = 1014.
	 */
	protected static RelativeLayout createRectLayoutBySize(Activity activity, View v, 
			int x, int y, int width, int height) {
		RelativeLayout boxLayout;
		int boxW, boxH;
		int sceneMarginL;
		int sceneMarginT;
		int sceneMarginR;
		int sceneMarginB;
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		if (x + width > WINDOW_WIDTH || y + height > WINDOW_HEIGHT) {
			Log.w(TAG, "Your layout is too big, out of bounds, probably will show unexpectedly");
		}
		sceneMarginL = (int) ((x / WINDOW_WIDTH) * metrics.widthPixels);
		sceneMarginT = (int) ((y / WINDOW_HEIGHT) * metrics.heightPixels);
		// Negative when x + width exceeds the logical width, which is the case the warning above
		// reports.
		sceneMarginR = (int) (((WINDOW_WIDTH - width - x) / WINDOW_WIDTH) * metrics.widthPixels);
		sceneMarginB = (int) (((WINDOW_HEIGHT - height - y) / WINDOW_HEIGHT) * metrics.heightPixels);
		boxW = metrics.widthPixels - sceneMarginL - sceneMarginR;
		boxH = metrics.heightPixels - sceneMarginT - sceneMarginB;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		boxLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams boxParams = 
				new RelativeLayout.LayoutParams(boxW, boxH);
		boxParams.setMargins(sceneMarginL, sceneMarginT, sceneMarginR, sceneMarginB);
		mainLayout.addView(boxLayout, boxParams);
		boxLayout.addView(v);

		return mainLayout;
	}

	/**
	 * The mask drops the alpha byte, so titleColor 0xFF000000 formats as "#000000".
	 */
	private static String colorToHex(int color) {
		return String.format("#%06X", (0xFFFFFF & color));
	}

	/**
	 * y is a logical top offset. For example, 100 on an 1136 logical height and 1920 px display
	 * gives (int)(100/1136f*1920) = 169 px. The container is full width and wraps its content,
	 * with the child centered horizontally. It always holds the IMobileHelper rectangle, whatever
	 * the configured type.
	 */
	protected static RelativeLayout getDynamicRectangleAd(Activity activity, int y) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		int marginTopY = (int) ((y / WINDOW_HEIGHT) * metrics.heightPixels);

		RelativeLayout rectangleView = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.topMargin = marginTopY;
		rectangleView.setGravity(Gravity.CENTER_HORIZONTAL);
		rectangleView.setLayoutParams(rlp);
		rectangleView.addView(IMobileHelper.getAdRectangleView(activity));

		return rectangleView;
	}

	/**
	 * Initializes CheckSplSpfJson before reading the rectangle type. The type is matched
	 * case-insensitively; NEND and any unrecognized type both get the nend rectangle.
	 */
	protected static RelativeLayout getDynamicRectangleLoadAd(Activity activity, int y) {
		CheckSplSpfJson.doOnCreate(activity);
		String typeRect = CheckSplSpfJson.getRectangleType();
		Log.d("myFive", typeRect);
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		int marginTopY = (int) ((y / WINDOW_HEIGHT) * metrics.heightPixels);

		RelativeLayout rectangleView = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.topMargin = marginTopY;
		rectangleView.setGravity(Gravity.CENTER_HORIZONTAL);
		rectangleView.setLayoutParams(rlp);
		if (typeRect.equalsIgnoreCase(FlagsManager.NEND)) {
			rectangleView.addView(NendHelper.getNendRectangleAd(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			rectangleView.addView(IMobileHelper.getAdRectangleView(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.IDX)) {
			rectangleView.addView(GoogleMobileHelper.getAdRectangleView(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.FIVE)) {
			rectangleView.addView(FiveHelper.getAdRectangleView(activity));
		} else {
			rectangleView.addView(NendHelper.getNendRectangleAd(activity));
		}

		return rectangleView;
	}
	
	/**
	 * Anchored to the parent's bottom, with y as a logical bottom margin. For example, 90 becomes
	 * (int)(90/1136f*1920) = 152 px above the bottom on a 1920 px display. Provider choice follows
	 * the end-rectangle type, and nend is the fallback.
	 */
	protected static RelativeLayout getDynamicRectangleEndAd(Activity activity, int y){
		
		CheckSplSpfJson.doOnCreate(activity);
		String typeRect = CheckSplSpfJson.getRectangleEndType();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		int marginTopY = (int) ((y / WINDOW_HEIGHT) * metrics.heightPixels);

		RelativeLayout rectangleView = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.bottomMargin = marginTopY;
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rectangleView.setGravity(Gravity.CENTER_HORIZONTAL);
		rectangleView.setLayoutParams(rlp);
		
		if (typeRect.equalsIgnoreCase(FlagsManager.NEND)) {
			rectangleView.addView(NendHelper.getNendRectangleEndAd(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			rectangleView.addView(IMobileHelper.getAdRectangleEndView(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.IDX)) {
			rectangleView.addView(GoogleMobileHelper.getAdRectangleEndView(activity));
		} else if (typeRect.equalsIgnoreCase(FlagsManager.FIVE)) {
			rectangleView.addView(FiveHelper.getAdRectangleEndView(activity));
		} else {
			rectangleView.addView(NendHelper.getNendRectangleEndAd(activity));
		}

		return rectangleView;
	}
	
	/**
	 * Pinned to the top with a scaled top margin. Its child is centered on both axes and always
	 * comes from NativeAdmobHelper.
	 */
	protected static RelativeLayout getNativeAd(Activity activity, int y){
		CheckSplSpfJson.doOnCreate(activity);
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		int marginTopY = (int) ((y / WINDOW_HEIGHT) * metrics.heightPixels);

		RelativeLayout rectangleView = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.topMargin = marginTopY;
		rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rectangleView.setGravity(Gravity.CENTER);
		rectangleView.setLayoutParams(rlp);
		rectangleView.addView(NativeAdmobHelper.getNativeAd(activity));

		return rectangleView;
	}
	
	/**
	 * Changes only nativeAd. A call made before setWindowSize's runnable has created it just logs
	 * and changes nothing.
	 */
	public static void showNativeRectAd(boolean isShow, final Activity activity) {
		if (!isShow) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (nativeAd != null) {
						Log.d("hide Native ", "SceneManager");
						nativeAd.setVisibility(View.GONE);
					} else {
						Log.d("Hide Native ad null", "SceneManager");
					}
				}
			});
		} else {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (nativeAd != null) {
						Log.d("show Native ", "SceneManager");
						nativeAd.setVisibility(View.VISIBLE);
					} else {
						Log.d("Show Native ad null", "SceneManager");
					}
				}
			});
		}
	}
	
}
