/*
 * Checks which splash or interstitial ad CommonPlugin and HouseAdPlugin show, given the settings
 * JSON passed to Game, the count-based frequency rule and the device language. Each test starts
 * its Game through start and then reads the ads shown from the AdStandIn log tag, clearing the log
 * before each call so that only that call's lines are compared. The class runs in Japanese for
 * Japan unless a test sets other qualifiers.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import jp.fenriren.Advertising.SplashAdManager;

/** Splash and interstitial ads by the settings, the frequency rule and the user's language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class SplashAdTest {
	/**
	 * The line for nend's interstitial, which types N and X and a Japanese user outside Japan all
	 * get.
	 */
	private static final String NEND = "nend interstitial shown 4001";

	private Game game;

	@After
	public void stop() {
		if (game != null) game.stop();
	}

	private static Game start(String settingsJson) throws Exception {
		Game game = new Game(settingsJson);
		// This drops the log lines written while the Game starts, so the tests see only their own
		// calls.
		ShadowLog.clear();
		return game;
	}

	/** The ads shown by showOptionalAd for counts 0 to 8, as "count:ad". */
	private static String shownForCounts(CommonPlugin plugin) {
		StringBuilder shown = new StringBuilder();
		for (int count = 0; count <= 8; count++) {
			ShadowLog.clear();
			plugin.showOptionalAd(count);
			// Only counts that logged an ad are kept, space separated (for example "0 3 6"); the
			// ad text itself is not recorded, despite the comment above.
			if (!Game.log("AdStandIn").isEmpty()) shown.append(count).append(' ');
		}
		return shown.toString().trim();
	}

	@Test
	public void frequencyZeroShowsEveryThirdCountAndNShowsEveryNth() throws Exception {
		// Frequency '0' behaves as every third count: of counts 0 to 8, only 0, 3 and 6 show an
		// ad.
		game = start("{splashType:'N',splashTypeRank:'N',adSplashFrequency:'0'}");
		CommonPlugin plugin = new CommonPlugin();
		assertEquals("0 3 6", shownForCounts(plugin));
		ShadowLog.clear();
		// With frequency 0 the rank ad shows nothing, although the counted ad still shows.
		plugin.showOptionalAdRank();
		assertEquals("", Game.log("AdStandIn"));

		// The frequency may be a number as well as a string; 4 gives counts 0, 4 and 8, and the
		// rank ad then shows on each of the two calls.
		game.useSettings("{splashType:'N',splashTypeRank:'N',adSplashFrequency:4}");
		assertEquals("0 4 8", shownForCounts(plugin));
		ShadowLog.clear();
		plugin.showOptionalAdRank();
		plugin.showOptionalAdRank();
		assertEquals(NEND + "\n" + NEND, Game.log("AdStandIn"));
	}

	@Test
	public void eachTypeShowsItsAdAndOtherTypesShowNend() throws Exception {
		game = start(null);
		CommonPlugin plugin = new CommonPlugin();
		// Each pair is a splashType and the start of the line its ad logs; X, not a type listed
		// here, gets nend just as N does.
		String[][] types = {{"I", "i-mobile interstitial shown 3001"}, {"NF", "nend full board shown 4003"},
				{"N", NEND}, {"L", "AppLovin interstitial shown"}, {"X", NEND}};
		for (String[] type : types) {
			game.useSettings("{splashType:'" + type[0] + "',splashTypeRank:'" + type[0] + "',adSplashFrequency:'1'}");
			ShadowLog.clear();
			plugin.showOptionalAd(0);
			// Only the start is compared, so further lines in the log do not fail the check.
			assertTrue(type[0], Game.log("AdStandIn").startsWith(type[1]));
			ShadowLog.clear();
			plugin.showOptionalAdRank();
			assertTrue(type[0], Game.log("AdStandIn").startsWith(type[1]));
		}
		ShadowLog.clear();
		plugin.showOptionalAd(0);
		// The regex is greedy and spans lines, so it removes everything up to the last newline,
		// leaving only the final CommonPlugin line to compare.
		assertEquals("anner ... onClose", Game.log("CommonPlugin").replaceAll("(?s).*\n", ""));
	}

	@Test
	public void nendAdsReportTheirCloseWhetherShownOrNotYetLoaded() throws Exception {
		final StringBuilder closes = new StringBuilder();
		// The listener has a single method, so a lambda serves; each call appends one "close ".
		SplashAdManager.SplashAdListener listener = () -> closes.append("close ");
		// On a bare Activity with no Game started, the listener is still called once, straight
		// away.
		SplashAdManager.showNendOptionalAd(Robolectric.buildActivity(Activity.class).setup().get(), listener);
		assertEquals("close ", closes.toString());
		game = start("{splashType:'NF',splashTypeRank:'NF',adSplashFrequency:'1'}");
		new CommonPlugin().showOptionalAd(0);
		assertEquals("nend full board shown 4003", Game.log("AdStandIn"));
		assertEquals("anner ... onClose", Game.log("CommonPlugin").replaceAll("(?s).*\n", ""));
	}

	@Test
	public void aJapaneseUserOutsideLocaleJapanGetsNendOnlyForTheCountedAd() throws Exception {
		game = start("{splashType:'I',splashTypeRank:'I',adSplashFrequency:'1'}");
		// The locale becomes Japanese with no country only after the Game has started; the counted
		// ad then turns to nend while the rank ad keeps type I.
		Locale.setDefault(Locale.JAPANESE);
		CommonPlugin plugin = new CommonPlugin();
		plugin.showOptionalAd(0);
		assertEquals(NEND, Game.log("AdStandIn"));
		ShadowLog.clear();
		plugin.showOptionalAdRank();
		assertTrue(Game.log("AdStandIn").startsWith("i-mobile interstitial shown 3001"));
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void otherUsersGetHeyzap() throws Exception {
		game = start("{splashType:'I',splashTypeRank:'I',adSplashFrequency:'1'}");
		CommonPlugin plugin = new CommonPlugin();
		plugin.showOptionalAd(0);
		plugin.showOptionalAdRank();
		assertEquals("Heyzap interstitial shown interstitial_tag\nHeyzap interstitial shown interstitial_tag", Game.log("AdStandIn"));
	}

	@Test
	public void noSplashTypeShowsNothing() throws Exception {
		// Without a splashType neither call logs an ad, even at frequency 1.
		game = start("{adSplashFrequency:'1'}");
		CommonPlugin plugin = new CommonPlugin();
		plugin.showOptionalAd(0);
		plugin.showOptionalAdRank();
		assertEquals("", Game.log("AdStandIn"));
	}

	@Test
	public void showSplashAdCountsTheScoreOnTheNewEndingSceneAndShowsTheRankAdElsewhere() throws Exception {
		// The counted ad uses type N at frequency 3, and the rank ad uses NF.
		game = start("{splashType:'N',splashTypeRank:'NF',adSplashFrequency:'3'}");
		HouseAdPlugin plugin = new HouseAdPlugin();
		// With first argument 4 the second one acts as the count: count 1 is not a multiple of 3,
		// so nothing shows, while count 3 shows the N ad; with 100000 the NF rank ad shows even at
		// count 1.
		plugin.showSplashAd(4, 1);
		assertEquals("", Game.log("AdStandIn"));
		plugin.showSplashAd(4, 3);
		assertEquals(NEND, Game.log("AdStandIn"));
		ShadowLog.clear();
		plugin.showSplashAd(100000, 1);
		assertEquals("nend full board shown 4003", Game.log("AdStandIn"));
	}
}
