/*
 * Checks the score submissions and leaderboard screen requests of both plugins against the
 * games-service log of a default Game.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaderboards. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	private Game game;

	@After
	public void stop() {
		if (game != null) game.stop();
	}

	@Test
	public void scoresGoToTheNumberedOrTheResourceLeaderboardWhichKeepsTheBest() throws Exception {
		game = new Game(null);
		CommonPlugin common = new CommonPlugin();
		// Four calls give three log lines. Number 2 has no id and is dropped, 80 leaves the best
		// at 120, and HouseAdPlugin's 95 is expected on the id logged as leaderboard 0.
		common.reportScore("1", 120);
		common.reportScore(1, 80);
		common.reportScore(2, 80);
		new HouseAdPlugin().reportScore(1, 95);
		assertEquals("score 120 to LEADERBOARD-1-PLACEHOLDER, best 120\nscore 80 to LEADERBOARD-1-PLACEHOLDER, best 120\n"
				+ "score 95 to LEADERBOARD-0-PLACEHOLDER, best 95", Game.log("GamesStandIn"));
	}

	@Test
	public void bothPluginsShowTheLeaderboardsScreen() throws Exception {
		game = new Game(null);
		new CommonPlugin().showLeaderBoard(0);
		new HouseAdPlugin().showLeaderBoard(1);
		// Each plugin call is expected to start one activity for result with the leaderboards
		// action, taken off the queue in order.
		for (int i = 0; i < 2; i++) {
			assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());
		}
	}
}
