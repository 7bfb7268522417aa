/*
 * Tests CheckSplSpfJson against a local SettingsServer that serves a temporary copy of its
 * settings file. Each test may rewrite or delete that copy to change what the next fetch returns.
 */
package jp.fenriren.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.fenriren.ShibuyaBasketBall.R;
import standin.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class CheckSplSpfJsonTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity activity;
	private File settings;
	private SettingsServer server;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		settings = folder.newFile("settings.json");
		// Copying keeps SettingsServer.SETTINGS itself untouched while the tests overwrite the
		// copy.
		Files.copy(SettingsServer.SETTINGS.toPath(), settings.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		server = new SettingsServer(activity.getString(R.string.spl_spf_json_url), settings);
	}

	@After
	public void tearDown() {
		// Null-checked because aFailedFetchKeepsTheValuesItHad stops the server itself and clears
		// the field.
		if (server != null) server.stop();
	}

	private static String values() {
		// Joins all eight getters with spaces. The served file gives banner S, rectangle F, end
		// rectangle N, video S, wall I, splash I, rank NF and frequency 3.
		return CheckSplSpfJson.getBannerType() + " " + CheckSplSpfJson.getRectangleType() + " "
				+ CheckSplSpfJson.getRectangleEndType() + " " + CheckSplSpfJson.getVideoType() + " "
				+ CheckSplSpfJson.getWallType() + " " + CheckSplSpfJson.getSplashType() + " "
				+ CheckSplSpfJson.getSplashTypeRank() + " " + CheckSplSpfJson.getAdSplashFrequency();
	}

	@Test
	public void readsEachValueFromTheServedSettings() {
		CheckSplSpfJson.doOnCreate(activity);
		assertEquals("S F N S I I NF 3", values());
	}

	@Test
	public void missingKeysGiveEmptyTypesNullSplashAndFrequencyZero() throws Exception {
		// A file with just one key shows each getter's own default for the keys that are absent.
		Files.write(settings.toPath(), "{\"bannerType\":\"IX\"}".getBytes());
		CheckSplSpfJson.doOnCreate(activity);
		assertEquals("IX", CheckSplSpfJson.getBannerType());
		assertEquals("", CheckSplSpfJson.getVideoType());
		assertNull(CheckSplSpfJson.getSplashType());
		assertNull(CheckSplSpfJson.getSplashTypeRank());
		assertEquals("0", CheckSplSpfJson.getAdSplashFrequency());
	}

	@Test
	public void aFailedFetchKeepsTheValuesItHad() throws Exception {
		// Three failures follow: a body that isn't JSON, a deleted file and a stopped server. Each
		// leaves the JSONObject loaded here in place.
		CheckSplSpfJson.doOnCreate(activity);
		Files.write(settings.toPath(), "not json".getBytes());
		CheckSplSpfJson.doOnCreate(activity);
		assertEquals("S F N S I I NF 3", values());
		settings.delete();
		CheckSplSpfJson.doOnCreate(activity);
		assertEquals("S F N S I I NF 3", values());
		server.stop();
		server = null;
		CheckSplSpfJson.doOnCreate(activity);
		assertEquals("S F N S I I NF 3", values());
	}
}
