/*
 * Plays through one session under the ja-JP qualifier. It starts Game with the default settings
 * and prints the fetched ad settings. It then walks through the scenes, the native, optional,
 * splash, video and wall ads, web pages, dialogs, Flurry, leaderboards, Twitter and the exit
 * dialog. Each call goes through step, which prints the call's name and then everything the call
 * caused, so the output reads as a transcript. The run sits in try/finally so the settings server
 * stops even when a step throws.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import jp.fenriren.Advertising.CheckSplSpfJson;
import jp.fenriren.Advertising.Providers.HeyzapHepler;
import jp.fenriren.Advertising.Providers.HouseAdHouseBanner;
import jp.fenriren.Advertising.Providers.IMobileHelper;
import jp.fenriren.Advertising.Providers.NendHelper;
import standin.TwitterApiServer;

/**
 * The example: plays the game's side once on a Japanese device, as its Unity scripts do, and prints
 * what came of each call. Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class GameExample {
	/**
	 * Log tags printed after each step, in this order; messages under any other tag are not
	 * printed.
	 */
	private static final String[] TAGS = {"AdStandIn", "Unity", "FlurryStandIn", "GamesStandIn", "ShareUtils"};
	/**
	 * The same scene numbers as AdLayoutTest's table, without 5.
	 */
	private static final int[] SCENES = {0, 1, 2, 3, 4, 1000, 10000, 100000, 999999};

	private Game game;
	/**
	 * The last dialog printed by step. The "tap the positive button" steps click it, so each must
	 * come right after a step that opened a dialog.
	 */
	private AlertDialog dialog;

	@Test
	public void play() throws Exception {
		game = new Game(null);
		try {
			System.out.println("Started MainActivity; ad settings: banner " + CheckSplSpfJson.getBannerType()
					+ ", rectangle " + CheckSplSpfJson.getRectangleType() + ", end rectangle "
					+ CheckSplSpfJson.getRectangleEndType() + ", video " + CheckSplSpfJson.getVideoType()
					+ ", splash " + CheckSplSpfJson.getSplashType() + ", rank splash "
					+ CheckSplSpfJson.getSplashTypeRank() + ", frequency " + CheckSplSpfJson.getAdSplashFrequency());
			CommonPlugin common = new CommonPlugin();
			HouseAdPlugin house = new HouseAdPlugin();
			// Pausing and then resuming replays the callbacks MainActivity forwards to
			// AdvertisingManager when the app returns from the background.
			step("activity paused and resumed, as on coming back from the background", () -> game.controller.pause().resume());
			for (int scene : SCENES) {
				common.updateAd(scene);
				System.out.println("updateAd(" + scene + "): " + shownAds());
			}
			common.showNativeAd(true);
			System.out.println("showNativeAd(true): " + shownAds());
			common.showNativeAd(false);
			System.out.println("showNativeAd(false): " + shownAds());
			for (int count = 0; count < 4; count++) {
				final int n = count;
				step("showOptionalAd(" + n + ")", () -> common.showOptionalAd(n));
			}
			step("showOptionalAdRank()", common::showOptionalAdRank);
			step("HouseAdPlugin.showSplashAd(4, 3)", () -> house.showSplashAd(4, 3));
			step("HouseAdPlugin.showSplashAd(100000, 5)", () -> house.showSplashAd(100000, 5));
			step("showMovieAd()", common::showMovieAd);
			step("showCommonWebJPN()", common::showCommonWebJPN);
			step("showCommonWebUSA()", common::showCommonWebUSA);
			step("CommonPlugin.showReviewPopup()", common::showReviewPopup);
			step("openHouseAd()", common::openHouseAd);
			step("HouseAdPlugin.showHouseAdWebJPN()", house::showHouseAdWebJPN);
			step("HouseAdPlugin.showReviewPopup()", house::showReviewPopup);
			// Clicks the rating dialog from HouseAdPlugin.showReviewPopup; its positive button
			// opens the store page, which step prints as a started intent.
			step("  tap the positive button", () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			step("reportToFlurry(\"GameOver\")", () -> common.reportToFlurry("GameOver"));
			step("reportScore(\"1\", 120)", () -> common.reportScore("1", 120));
			step("HouseAdPlugin.reportScore(0, 95)", () -> house.reportScore(0, 95));
			step("showLeaderBoard(0)", () -> common.showLeaderBoard(0));
			step("HouseAdPlugin.showWallAd()", () -> {
				house.showWallAd();
				System.out.println("    " + Game.log("HouseAdPlugin"));
			});
			step("HouseAdHouseBanner.getWebView(activity)", () -> System.out.println("    web view loads "
					+ shadowOf(HouseAdHouseBanner.getWebView(game.activity)).getLastLoadedUrl()));
			step("IMobileHelper.showFullScreenOnDemand(activity)", () -> IMobileHelper.showFullScreenOnDemand(game.activity));
			// This ad shows after a delay on another thread, so await polls the log for up to 5 s
			// before step prints it.
			step("NendHelper.showStartupAd(activity), after 2 s", () -> {
				NendHelper.showStartupAd(game.activity);
				Game.await("AdStandIn", "shown");
			});
			step("HeyzapHepler.showInterstitialHouseAd(activity), after 2.5 s", () -> {
				HeyzapHepler.showInterstitialHouseAd(game.activity);
				Game.await("AdStandIn", "shown");
			});
			// The Twitter server lives only for the two tweet steps, and finally stops it even if
			// one of them throws.
			TwitterApiServer twitter = new TwitterApiServer();
			try {
				step("launchTwitterWithMessage(\"I scored 120!\")", () -> {
					common.launchTwitterWithMessage("I scored 120!");
					ShadowActivity.IntentForResult login = shadowOf(game.activity).getNextStartedActivityForResult();
					System.out.println("    no login stored: " + login.intent.getComponent().getShortClassName()
							+ " opens " + login.intent.getStringExtra("URL") + "; logged in there");
					// receiveResult hands Game.logIn's result to MainActivity.onActivityResult,
					// whose ShareUtils call posts on a new thread; await waits for the helper's
					// log line.
					shadowOf(game.activity).receiveResult(login.intent, Activity.RESULT_OK, Game.logIn(login.intent));
					Game.await("TwitterOAuthHelper", "Tweet Sent!!");
					System.out.println("    the Twitter stand-in received " + twitter.posted);
				});
				step("HouseAdPlugin.launchTwitterWithMessage(\"Again: 95\")", () -> {
					// The first login is now stored, so this call posts at once without opening
					// the login activity.
					house.launchTwitterWithMessage("Again: 95");
					System.out.println("    with the stored token; the Twitter stand-in received " + twitter.posted);
				});
			} finally {
				twitter.stop();
			}
			// Scene 1 is one of the scenes where back opens the exit dialog.
			common.updateAd(1);
			step("back pressed in scene 1", game.activity::onBackPressed);
			step("  tap the positive button", () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			System.out.println("    activity finishing: " + game.activity.isFinishing());
		} finally {
			game.stop();
		}
	}

	/**
	 * Lists each visible container's name, followed in brackets by the ad view class names inside
	 * it.
	 */
	private String shownAds() {
		StringBuilder out = new StringBuilder();
		for (String name : game.shown().split(" ")) {
			out.append(name).append(" [").append(Game.ads(game.container(name))).append("] ");
		}
		return out.toString().trim();
	}

	/**
	 * Lets a step throw checked exceptions, which a Runnable cannot.
	 */
	interface Step {
		void run() throws Exception;
	}

	/**
	 * Clears the log first so only this call's messages print. Idling then runs the main-looper
	 * work the call posted, and every started activity is drained and printed. A dialog is printed
	 * only when it is new and still showing.
	 */
	private void step(String call, Step action) throws Exception {
		ShadowLog.clear();
		System.out.println(call);
		action.run();
		Game.idle();
		for (String tag : TAGS) {
			String log = Game.log(tag);
			if (!log.isEmpty()) System.out.println("    " + tag + ": " + log.replace("\n", "; "));
		}
		Intent intent;
		while ((intent = shadowOf(game.activity).getNextStartedActivity()) != null) {
			System.out.println("    started " + (intent.getAction() != null ? intent.getAction() : intent.getComponent().getShortClassName()) + (intent.getData() != null ? " " + intent.getData() : ""));
		}
		AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (latest != null && latest != dialog && latest.isShowing()) {
			dialog = latest;
			System.out.println("    dialog: " + shadowOf(latest).getTitle() + " / " + shadowOf(latest).getMessage());
		}
	}
}
