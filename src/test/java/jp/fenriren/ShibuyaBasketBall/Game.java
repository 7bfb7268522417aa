package jp.fenriren.ShibuyaBasketBall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import jp.fenriren.Advertising.CheckSplSpfJson;
import jp.fenriren.Advertising.SceneManager;
import jp.fenriren.Social.TwitterOAuthLogInActivity;
import standin.SettingsServer;

/**
 * Starts the game as the Unity host does: the settings server, MainActivity, then the game
 * script's SceneManager.setWindowSize(activity, 640, 960).
 */
public class Game {
	static final String[] CONTAINERS = {"bannerBottom", "bannerHouseAds", "rectangleBottom", "rectangleLoad", "rectangleCenter", "nativeAd"};

	final File settingsFile = File.createTempFile("settings", ".json");
	final SettingsServer settings;
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	/** settingsJson replaces the stand-in's settings; null serves its settings file. */
	Game(String settingsJson) throws IOException {
		settingsFile.deleteOnExit();
		Files.copy(SettingsServer.SETTINGS.toPath(), settingsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		if (settingsJson != null) Files.write(settingsFile.toPath(), settingsJson.getBytes());
		ShadowLog.clear();
		settings = new SettingsServer(RuntimeEnvironment.getApplication().getString(R.string.spl_spf_json_url), settingsFile);
		try {
			controller = Robolectric.buildActivity(MainActivity.class).setup();
			activity = controller.get();
			SceneManager.setWindowSize(activity, 640, 960);
			idle();
		} catch (RuntimeException e) {
			settings.stop();
			throw e;
		}
	}

	/** Serves other settings and has the game fetch them again. */
	void useSettings(String settingsJson) throws IOException {
		Files.write(settingsFile.toPath(), settingsJson.getBytes());
		CheckSplSpfJson.doOnCreate(activity);
	}

	void stop() {
		settings.stop();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	ViewGroup adLayout() {
		ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) game.getChildAt(0);
	}

	View container(String name) {
		return adLayout().getChildAt(java.util.Arrays.asList(CONTAINERS).indexOf(name));
	}

	/** The ad containers that show, in the order SceneManager adds them. */
	String shown() {
		idle();
		List<String> names = new ArrayList<>();
		for (String name : CONTAINERS) {
			if (container(name).getVisibility() == View.VISIBLE) names.add(name);
		}
		return String.join(" ", names);
	}

	/** The stand-in ad views inside a view, by class name. */
	static String ads(View view) {
		String type = view.getClass().getName();
		if (!type.startsWith("android.")) return type.replaceAll(".*\\.|\\$.*", "");
		List<String> names = new ArrayList<>();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				String inner = ads(group.getChildAt(i));
				if (!inner.isEmpty()) names.add(inner);
			}
		}
		return String.join(" ", names);
	}

	/**
	 * Logs in on TwitterOAuthLogInActivity as the person would: follows the login page's redirect as
	 * its WebView does, and returns the activity's result.
	 */
	static Intent logIn(Intent loginIntent) throws IOException {
		Activity login = Robolectric.buildActivity(TwitterOAuthLogInActivity.class, loginIntent).setup().get();
		WebView view = login.findViewById(R.id.webview);
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page.getHeaderField("Location"));
		return shadowOf(login).getResultCode() == Activity.RESULT_OK ? shadowOf(login).getResultIntent() : null;
	}

	/** Waits up to 5 s for a text logged under a tag from a background thread. */
	static String await(String tag, String text) throws InterruptedException {
		for (int i = 0; i < 100 && !log(tag).contains(text); i++) Thread.sleep(50);
		return log(tag);
	}

	/** What was logged under a tag, one message a line. */
	static String log(String tag) {
		idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return String.join("\n", messages);
	}
}
