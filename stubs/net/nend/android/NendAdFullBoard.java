package net.nend.android;

import android.app.Activity;

import standin.AdLook;

/** Stand-in for the nend SDK's full-board ad: showing it is logged. */
public class NendAdFullBoard {
	private final int spotId;

	NendAdFullBoard(int spotId) {
		this.spotId = spotId;
	}

	public void show(Activity activity) {
		AdLook.log("nend full board shown " + spotId);
	}
}
