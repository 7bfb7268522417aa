/*
 * Builds a two-button AlertDialog. Its positive button opens the store page through
 * ShareUtils.launchUrl, and its negative button only dismisses it.
 */
package jp.fenriren.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Locale;

/**
 * Asks the player to rate the game, in Japanese under Locale.JAPAN and in English otherwise.
 */
public class RateApp {

	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=jp.sampledev.ShibuyaBasketBall";

	public static void showRateDialog(final Activity activity) {
		// Matches only an exact ja_JP default locale, so Japanese with another country, or with
		// none, gets the English texts.
		boolean japanese = Locale.getDefault().equals(Locale.JAPAN);
		new AlertDialog.Builder(activity)
				.setTitle(japanese ? "レビュー" : "Rate this game")
				.setMessage(japanese ? "このゲームを評価していただけますか？" : "Would you rate this game?")
				.setPositiveButton(japanese ? "評価する" : "RATE", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ShareUtils.launchUrl(activity, STORE_URL);
					}
				})
				.setNegativeButton(japanese ? "いいえ" : "NO", null)
				.show();
	}
}
