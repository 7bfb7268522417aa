package net.nend.android;

import android.app.Activity;

import standin.AdLook;

/** Stand-in for the nend SDK's full-board ad: showing it is logged, and it counts as dismissed. */
public class NendAdFullBoard {
	public interface FullBoardAdListener {
		void onDismissAd(NendAdFullBoard ad);
	}

	private final int spotId;
	private FullBoardAdListener listener;

	NendAdFullBoard(int spotId) {
		this.spotId = spotId;
	}

	public void setAdListener(FullBoardAdListener listener) {
		this.listener = listener;
	}

	public void show(Activity activity) {
		AdLook.log("nend full board shown " + spotId);
		if (listener != null) listener.onDismissAd(this);
	}
}
