/*
 * Checks the ad-provider helpers the game calls directly: how the house-ad WebView loads and
 * routes links, interstitials shown at startup or on demand, and the callbacks of the Heyzap
 * helper listener. Each test builds its own Game and reads what the ads did from the AdStandIn log
 * tag or from the activities started.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jp.fenriren.Advertising.Providers.HeyzapHepler;
import jp.fenriren.Advertising.Providers.HouseAdHouseBanner;
import jp.fenriren.Advertising.Providers.IMobileHelper;
import jp.fenriren.Advertising.Providers.NendHelper;

/** Provider calls the game may make directly. */
@RunWith(RobolectricTestRunner.class)
public class ProviderCallsTest {
	private Game game;

	@After
	public void stop() {
		// The listener is static on HeyzapHepler, so it is reset after every test; otherwise one
		// set in a test could hear the ads of the next.
		HeyzapHepler.setHeyzapHelperListener(null);
		if (game != null) game.stop();
	}

	@Test
	public void houseAdWebViewLoadsTheIconsAndOpensOtherHostsAndHostlessLinksInTheBrowser() throws Exception {
		game = new Game(null);
		WebView view = HouseAdHouseBanner.getWebView(game.activity);
		assertEquals("http://127.0.0.1:18080/icons?career=other", shadowOf(view).getLastLoadedUrl());
		WebViewClient client = shadowOf(view).getWebViewClient();
		// A false return keeps a link on the icons host inside the view; a true one means the
		// client handled it itself, here by starting an activity whose data is that same URL.
		assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:18080/icons?page=2"));
		assertTrue(client.shouldOverrideUrlLoading(view, "https://example.org/app"));
		assertEquals("https://example.org/app", shadowOf(game.activity).getNextStartedActivity().getDataString());
		// A link with no host at all goes out in an intent too, just as one to another host does.
		assertTrue(client.shouldOverrideUrlLoading(view, "mailto:info@example.org"));
		assertEquals("mailto:info@example.org", shadowOf(game.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void delayedAndOnDemandInterstitialsShow() throws Exception {
		game = new Game(null);
		// Clearing before each show means the line compared belongs to that ad alone.
		ShadowLog.clear();
		NendHelper.showStartupAd(game.activity);
		// The startup ad is awaited rather than read at once, while the on-demand i-mobile line
		// below is read directly.
		assertEquals("nend interstitial shown 4002", Game.await("AdStandIn", "shown"));
		ShadowLog.clear();
		HeyzapHepler.showInterstitialHouseAd(game.activity);
		assertEquals("Heyzap interstitial shown housead_tag", Game.await("AdStandIn", "shown"));
		ShadowLog.clear();
		IMobileHelper.showFullScreenOnDemand(game.activity);
		assertEquals("i-mobile interstitial shown 3002", Game.log("AdStandIn"));
	}

	@Test
	public void heyzapListenerHearsOfTheBannerAndTheInterstitial() throws Exception {
		final StringBuilder heard = new StringBuilder();
		HeyzapHepler.setHeyzapHelperListener(new HeyzapHepler.heyzapHelperListener() {
			@Override
			public void onBannerLoaded() {
				heard.append("banner ");
			}

			@Override
			public void compareShowInterstitial(boolean isShow) {
				heard.append("interstitial ").append(isShow);
			}
		});
		// Frequency 1 makes the counted ad due at count 0, so showOptionalAd(0) reaches the
		// interstitial that the listener hears of.
		game = new Game("{adSplashFrequency:'1'}");
		new CommonPlugin().showOptionalAd(0);
		// The banner callback is heard before the interstitial one, and compareShowInterstitial
		// receives true.
		assertEquals("banner interstitial true", heard.toString());
	}
}
