/*
 * Checks tweeting through TwitterOAuthHelper against TwitterApiServer, whose posted list the tests
 * read to see which tweets arrived. Before each test a fresh server and Game start and the
 * helper's shared preferences are wiped, so every test begins with no stored token. Without a
 * token, the first tweet opens the login activity, and the test delivers that activity's result
 * itself using the intent from Game.logIn. Later tweets reuse the stored token, while a cancelled
 * login, a stopped server, an unreadable image and a refused post each leave posted empty or
 * unchanged.
 */
package jp.fenriren.ShibuyaBasketBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import jp.fenriren.Social.TwitterOAuthHelper;
import jp.fenriren.Social.TwitterOAuthLogInActivity;
import standin.TwitterApiServer;

/** Tweets through twitter4j against the Twitter API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TweetTest {
	private Game game;
	private TwitterApiServer twitter;

	@Before
	public void start() throws Exception {
		twitter = new TwitterApiServer();
		game = new Game(null);
		// This wipes any token an earlier test stored, so the first tweet here must log in.
		game.activity.getSharedPreferences(TwitterOAuthHelper.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	@After
	public void stop() {
		game.stop();
		twitter.stop();
	}

	@Test
	public void theFirstTweetLogsInAndLaterTweetsUseTheStoredToken() throws Exception {
		CommonPlugin plugin = new CommonPlugin();
		plugin.launchTwitterWithMessage("first");
		// With no token stored, the tweet first starts TwitterOAuthLogInActivity for a result.
		ShadowActivity.IntentForResult login = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(TwitterOAuthLogInActivity.class.getName(), login.intent.getComponent().getClassName());
		// The test hands back the login result itself, as an OK with the intent Game.logIn builds
		// from the login intent.
		shadowOf(game.activity).receiveResult(login.intent, Activity.RESULT_OK, Game.logIn(login.intent));
		// The tweet goes out only after the login result; waiting for this log line comes before
		// reading posted.
		Game.await("TwitterOAuthHelper", "Tweet Sent!!");
		assertEquals(Arrays.asList("first"), twitter.posted);

		new HouseAdPlugin().launchTwitterWithMessage("second");
		// The stored token lets the second plugin post at once: no login opens and the tweet is
		// already listed.
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
		assertEquals(Arrays.asList("first", "second"), twitter.posted);
		TwitterOAuthHelper helper = new TwitterOAuthHelper(game.activity);
		assertTrue(helper.verify_logindata());
		// Logoff drops the stored login, so verify_logindata turns false.
		helper.Logoff();
		assertFalse(helper.verify_logindata());
	}

	@Test
	public void aCancelledLoginStoresNoTokenAndPostsNothing() throws Exception {
		new CommonPlugin().launchTwitterWithMessage("never");
		ShadowActivity.IntentForResult login = shadowOf(game.activity).getNextStartedActivityForResult();
		ShadowLog.clear();
		// A cancelled login returns no data intent.
		shadowOf(game.activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		// After the cancel no token is stored, and nothing is posted.
		Game.await("TwitterOAuthHelper", "not response");
		assertFalse(new TwitterOAuthHelper(game.activity).verify_logindata());
		assertTrue(twitter.posted.isEmpty());
	}

	@Test
	public void withTheTwitterServerDownNoLoginOpens() throws Exception {
		// With the server stopped before the tweet, no login activity starts at all.
		twitter.stop();
		new CommonPlugin().launchTwitterWithMessage("offline");
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
	}

	@Test
	public void anUnreadableImagePostsNothing() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device, no file decodes to null
		TwitterOAuthHelper helper = new TwitterOAuthHelper(game.activity);
		// The verifier comes from a login on the helper's own authentication URL, so this skips
		// the activity round trip.
		helper.Store_OAuth_verifier(Game.logIn(new Intent().putExtra("URL", helper.get_AuthenticationURL())).getStringExtra("oauth_verifier"));
		// The path names no file, so Send_Tweet returns false and not even the text is posted.
		assertFalse(helper.Send_Tweet("with image", "no/such/image.png"));
		assertTrue(twitter.posted.isEmpty());
	}

	@Test
	public void aRefusedPostReturnsFalseAndShowsTheFailureToast() throws Exception {
		// A token the server never issued is written by hand, so the tweet is sent and refused
		// instead of opening a login.
		game.activity.getSharedPreferences(TwitterOAuthHelper.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString(TwitterOAuthHelper.TW_ACCTOKEN, "not-issued").putString(TwitterOAuthHelper.TW_ACCTOKEN_SECRET, "x").commit();
		assertFalse(new TwitterOAuthHelper(game.activity).Send_Tweet("refused"));
		Game.idle();
		// The failure toast is read after Game.idle.
		assertEquals("Tweetに失敗しました", ShadowToast.getTextOfLatestToast());
		assertTrue(twitter.posted.isEmpty());
	}
}
