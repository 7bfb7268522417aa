/*
 * Checks, on a default Game, which view intents the plugins start and when back opens the exit
 * dialog. Also checks how the rating dialog's buttons behave and how it reads under each locale.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The exit dialog, web pages and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class PagesAndDialogsTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=jp.sampledev.ShibuyaBasketBall";

	private Game game;

	@After
	public void stop() {
		if (game != null) game.stop();
	}

	/**
	 * Takes the next started activity off the shadow's queue, so each call consumes one; it
	 * returns null once none are left.
	 */
	private String opened() {
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		return intent == null ? null : intent.getAction() + " " + intent.getDataString();
	}

	private static AlertDialog dialog() {
		// The most recent AlertDialog created, or null if none was shown in this test.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		// Idles the main looper so that work posted by the click, such as starting an activity,
		// has run before the test checks.
		Game.idle();
	}

	@Test
	public void webPagesOpenByUrlOrByResourceNameAndAnEmptyNameOpensNothing() throws Exception {
		game = new Game(null);
		CommonPlugin common = new CommonPlugin();
		HouseAdPlugin house = new HouseAdPlugin();
		common.showCommonWebJPN();
		assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/appinfo", opened());
		common.showCommonWebUSA();
		assertEquals(Intent.ACTION_VIEW + " " + STORE, opened());
		// CommonPlugin.showReviewPopup is expected to open the same page as showCommonWebJPN
		// rather than the rating dialog.
		common.showReviewPopup();
		assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/appinfo", opened());
		common.openHouseAd();
		assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/housead", opened());
		house.showHouseAdWebJPN();
		house.showHouseAdWebUSA();
		// Both house page calls together are expected to start nothing, as an empty resource name
		// does in ShareUtils.launchUrl.
		assertNull(opened());
	}

	@Test
	public void backInScenesOneAndTwoAsksBeforeExiting() throws Exception {
		game = new Game(null);
		CommonPlugin plugin = new CommonPlugin();
		// Scenes 0, 3, 4 and 999999 ignore back, so dialog() stays null because no dialog has been
		// made yet.
		for (int scene : new int[] {0, 3, 4, 999999}) {
			plugin.updateAd(scene);
			game.activity.onBackPressed();
			assertNull("scene " + scene, dialog());
		}
		plugin.updateAd(2);
		game.activity.onBackPressed();
		assertEquals("Exit Application", shadowOf(dialog()).getTitle());
		// Negative leaves the activity running; positive, pressed later in scene 1, finishes it.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.activity.isFinishing());
		plugin.updateAd(1);
		game.activity.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseUsersGetJapaneseDialogs() throws Exception {
		game = new Game(null);
		new CommonPlugin().updateAd(1);
		game.activity.onBackPressed();
		// The ja-JP qualifier makes the default locale ja_JP, so both the exit dialog and RateApp
		// read in Japanese.
		assertEquals("終了", shadowOf(dialog()).getTitle());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.activity.isFinishing());
		new HouseAdPlugin().showReviewPopup();
		assertEquals("レビュー", shadowOf(dialog()).getTitle());
	}

	@Test
	public void theRatingDialogOpensTheStorePageOrJustCloses() throws Exception {
		game = new Game(null);
		HouseAdPlugin plugin = new HouseAdPlugin();
		plugin.showReviewPopup();
		assertEquals("Rate this game", shadowOf(dialog()).getTitle());
		click(DialogInterface.BUTTON_NEGATIVE);
		// The negative button has no listener, so it only dismisses the dialog and opens nothing.
		assertFalse(dialog().isShowing());
		assertNull(opened());
		plugin.showReviewPopup();
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW + " " + STORE, opened());
	}
}
