/*
 * Checks, through the messages logged to Unity, how the two plugins play rewarded video for each
 * videoType.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Rewarded video by the settings, reported to the game object NativeManager. */
@RunWith(RobolectricTestRunner.class)
public class MovieAdTest {
	private static final String PREPARED = "NativeManager.PreparedMovieAd()";

	private Game game;

	@After
	public void stop() {
		if (game != null) game.stop();
	}

	@Test
	public void adStirAndAdGenerationVideosArePreparedThenFinishRewarded() throws Exception {
		for (String type : new String[] {"S", "AG"}) {
			game = new Game("{videoType:'" + type + "'}");
			// Starting the game alone prepares a video for both S and AG, before any plugin call.
			assertEquals(type, PREPARED, Game.log("Unity"));
			ShadowLog.clear();
			new HouseAdPlugin().showMovieAd();
			// A play reports true first and then a new preparation, in that order.
			assertEquals(type, "NativeManager.FinishedPlayingMovieAd(true)\n" + PREPARED, Game.log("Unity"));
			game.stop();
			game = null;
		}
	}

	@Test
	public void aVideoNotYetPreparedFinishesUnrewarded() throws Exception {
		game = new Game("{videoType:'S'}");
		CommonPlugin plugin = new CommonPlugin();
		// The first call uses the video prepared at start. The second, made at once, is expected
		// to report false before the next preparation.
		plugin.showMovieAd();
		ShadowLog.clear();
		plugin.showMovieAd();
		assertEquals("NativeManager.FinishedPlayingMovieAd(false)\n" + PREPARED, Game.log("Unity"));
	}

	@Test
	public void otherVideoTypesShowNothing() throws Exception {
		game = new Game("{videoType:'F'}");
		new CommonPlugin().showMovieAd();
		// F gives no Unity message at all, not even a preparation at start.
		assertEquals("", Game.log("Unity"));
	}
}
