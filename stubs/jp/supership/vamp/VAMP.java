package jp.supership.vamp;

import android.app.Activity;

import standin.AdLook;

/**
 * Stand-in for the VAMP rewarded video SDK: a load succeeds on the main looper; a shown video is
 * watched to the end and closed.
 */
public class VAMP {
	private final String placementId;
	private VAMPListener listener;
	private boolean ready;

	private VAMP(String placementId) {
		this.placementId = placementId;
	}

	public static VAMP getVampInstance(Activity activity, String placementId) {
		return new VAMP(placementId);
	}

	public void setVAMPListener(VAMPListener listener) {
		this.listener = listener;
	}

	public void load() {
		AdLook.later(() -> {
			ready = true;
			listener.onReceive(placementId, "StandIn");
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		AdLook.log("VAMP video shown");
		listener.onComplete(placementId, "StandIn");
		listener.onClose(placementId, "StandIn");
	}
}
