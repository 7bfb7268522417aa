/*
 * Checks which ad containers SceneManager makes visible for each scene, and which provider view
 * each container holds for the served settings and the device locale. Each test builds a Game from
 * a settings JSON, where null serves the default file.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The ad containers of each scene, the banner and rectangles by the settings, the native ad. */
@RunWith(RobolectricTestRunner.class)
public class AdLayoutTest {
	private Game game;

	@After
	public void stop() {
		// Stops the server of a Game left open when a test fails partway through a loop; loops
		// that finish set game to null themselves.
		if (game != null) game.stop();
	}

	@Test
	public void eachSceneShowsItsContainersAndUnknownScenesFallBack() throws Exception {
		game = new Game(null);
		CommonPlugin plugin = new CommonPlugin();
		// Pairs a scene number with the containers expected to be visible, in CONTAINERS order.
		// Scene 5 is not in the list and is expected to fall back to the banner-only layout.
		String[][] scenes = {{"0", "bannerBottom"}, {"1", "bannerBottom"}, {"2", "rectangleLoad"}, {"3", "bannerBottom"},
				{"4", "bannerHouseAds rectangleBottom"}, {"1000", "bannerBottom"}, {"10000", "bannerBottom rectangleCenter"},
				{"100000", "bannerBottom"}, {"999999", "bannerBottom"}, {"5", "bannerBottom"}};
		for (String[] scene : scenes) {
			plugin.updateAd(Integer.parseInt(scene[0]));
			assertEquals("scene " + scene[0], scene[1], game.shown());
		}
		assertEquals("ImobileSdkAd", Game.ads(game.container("rectangleCenter")));
		assertEquals("ADG", Game.ads(game.container("bannerHouseAds")));
	}

	@Test
	public void nativeAdShowsAndHidesAndTheFallbackSceneHidesIt() throws Exception {
		game = new Game(null);
		CommonPlugin plugin = new CommonPlugin();
		plugin.showNativeAd(true);
		// The native ad adds its container to the scene's. Scene 10000 keeps it, but 999999 hides
		// it even after it was shown again.
		assertEquals("bannerBottom nativeAd", game.shown());
		assertEquals("NativeExpressAdView", Game.ads(game.container("nativeAd")));
		plugin.updateAd(10000);
		assertEquals("bannerBottom rectangleCenter nativeAd", game.shown());
		plugin.showNativeAd(false);
		assertEquals("bannerBottom rectangleCenter", game.shown());
		plugin.showNativeAd(true);
		plugin.updateAd(999999);
		assertEquals("bannerBottom", game.shown());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseUsersGetTheBannerOfTheSettings() throws Exception {
		// Under the ja-JP qualifier bannerType picks the view, and N is expected to leave the
		// banner container with no ad view.
		String[][] banners = {{"S", "AdstirView"}, {"IX", "PublisherAdView"}, {"AG", "ADG"}, {"N", ""}};
		for (String[] banner : banners) {
			game = new Game("{bannerType:'" + banner[0] + "'}");
			assertEquals(banner[0], banner[1], Game.ads(game.container("bannerBottom")));
			game.stop();
			game = null;
		}
	}

	@Test
	public void otherUsersGetTheHeyzapBanner() throws Exception {
		// Without the Japanese qualifier, the same IX setting yields BannerAdView instead.
		game = new Game("{bannerType:'IX'}");
		assertEquals("BannerAdView", Game.ads(game.container("bannerBottom")));
	}

	@Test
	public void rectanglesComeFromTheSettingsAndNendIsTheFallback() throws Exception {
		// A lower-case f is expected to give the same FiveAdW320H180 that F gives below, and an
		// empty type falls back to NendAdView.
		String[][] rectangles = {{"N", "NendAdView"}, {"I", "ImobileSdkAd"}, {"IX", "PublisherAdView"}, {"f", "FiveAdW320H180"}, {"", "NendAdView"}};
		for (String[] rectangle : rectangles) {
			game = new Game("{rectangleType:'" + rectangle[0] + "',rectangleEndType:'" + rectangle[0] + "'}");
			assertEquals(rectangle[0], rectangle[1], Game.ads(game.container("rectangleLoad")));
			assertEquals(rectangle[0], rectangle[1], Game.ads(game.container("rectangleBottom")));
			game.stop();
			game = null;
		}
	}

	@Test
	public void fiveRectanglesReloadOnTheLoadAndNewEndingScenes() throws Exception {
		game = new Game("{rectangleType:'F',rectangleEndType:'F'}");
		CommonPlugin plugin = new CommonPlugin();
		// Clearing first leaves only the load lines written by the next updateAd calls; scenes 2
		// and 4 each add one line.
		ShadowLog.clear();
		plugin.updateAd(2);
		assertEquals("Five 00000002 LOADED", Game.log("AdStandIn"));
		plugin.updateAd(4);
		assertEquals("Five 00000002 LOADED\nFive 00000003 LOADED", Game.log("AdStandIn"));
		assertEquals("FiveAdW320H180", Game.ads(game.container("rectangleLoad")));
		assertEquals("FiveAdW320H180", Game.ads(game.container("rectangleBottom")));

		game.useSettings("{rectangleType:'N',rectangleEndType:'N'}");
		ShadowLog.clear();
		plugin.updateAd(2);
		plugin.updateAd(4);
		// Once both rectangle types are N and fetched again, the same two scenes log no load.
		assertEquals("", Game.log("AdStandIn"));
	}
}
