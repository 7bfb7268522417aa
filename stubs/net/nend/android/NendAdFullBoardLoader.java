package net.nend.android;

import android.content.Context;

import standin.AdLook;

/** Stand-in for the nend SDK's full-board loader: a load succeeds on the main looper. */
public class NendAdFullBoardLoader {
	public enum FullBoardAdError {
		INVALID_AD_SPACES, FAILED_AD_REQUEST, FAILED_DOWNLOAD_IMAGE
	}

	public interface Callback {
		void onSuccess(NendAdFullBoard ad);

		void onFailure(FullBoardAdError error);
	}

	private final int spotId;

	public NendAdFullBoardLoader(Context context, int spotId, String apiKey) {
		this.spotId = spotId;
	}

	public void loadAd(Callback callback) {
		AdLook.later(() -> callback.onSuccess(new NendAdFullBoard(spotId)));
	}
}
