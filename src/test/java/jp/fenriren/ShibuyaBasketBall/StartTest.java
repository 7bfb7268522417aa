/*
 * Checks that starting a Game sets up the ad layout, the banner type and Flurry, that lifecycle
 * steps reach each ad SDK in call order, and that both plugins send Flurry events. Assertions
 * compare all the lines logged under one tag since the last clear.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayer;

import jp.fenriren.Advertising.CheckSplSpfJson;

/** The start, the lifecycle forwarded to the ads (AdGeneration banners included), and analytics. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Game game;

	@After
	public void stop() {
		if (game != null) game.stop();
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void startSetsUpTheAdsOnTheGameViewAndForwardsTheLifecycle() throws Exception {
		game = new Game("{bannerType:'AG'}");
		// Identity, not equality: the player must hold this very activity.
		assertTrue(UnityPlayer.currentActivity == game.activity);
		assertEquals("advertisingLayout", game.adLayout().getContentDescription());
		assertEquals(6, game.adLayout().getChildCount());
		assertEquals("AG", CheckSplSpfJson.getBannerType());
		assertEquals("bannerBottom", game.shown());
		assertEquals("init FLURRY-PLACEHOLDER\nsession started", Game.log("FlurryStandIn"));
		assertTrue(Game.log("AdStandIn").contains("Five initialized"));

		ShadowLog.clear();
		game.controller.pause().stop().restart().resume();
		// The two ReceiveAD lines match the two AdGeneration banners, 10001 and 10002, that are
		// started again after the restart.
		assertEquals("On ReceiveAD ...\nOn ReceiveAD ...", Game.log("AdGenerationHelper"));
		game.controller.pause().stop().destroy();
		// The log was cleared only before the first chain, so this expected text covers both
		// chains in call order.
		assertEquals("AdStir terminate\ni-mobile stop all\nAdGeneration banner 10001 paused\nAdGeneration banner 10002 paused\n"
				+ "i-mobile start all\nAdGeneration banner 10001 started\nAdGeneration banner 10002 started\n"
				+ "AdStir terminate\ni-mobile stop all\nAdGeneration banner 10001 paused\nAdGeneration banner 10002 paused\nAdStir terminate\n"
				+ "i-mobile destroyed", Game.log("AdStandIn"));
		// Across both chains the Flurry session ends, starts again and ends; the start from
		// construction was cleared earlier.
		assertEquals("session ended\nsession started\nsession ended", Game.log("FlurryStandIn"));
	}

	@Test
	public void reportToFlurryLogsTheEventInTheSession() throws Exception {
		game = new Game(null);
		new CommonPlugin().reportToFlurry("GameOver");
		new HouseAdPlugin().reportToFlurry("Retry");
		// endsWith skips the init line; both plugins' events fall inside the session the Game
		// started.
		assertTrue(Game.log("FlurryStandIn").endsWith("session started\nevent GameOver\nevent Retry"));
	}
}
