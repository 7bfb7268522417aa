package com.socdm.d.adgeneration;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdLook;

/**
 * Stand-in for the AdGeneration SDK's banner: an empty frame of the frame size; start loads it into
 * a green box, unless pause stops it first.
 */
public class ADG extends FrameLayout {
	public enum AdFrameSize {
		SP(320, 50), LARGE(320, 100);

		final int width;
		final int height;

		AdFrameSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	private String locationId;
	private ADGListener listener;
	private boolean started;

	public ADG(Context context) {
		super(context);
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setAdFrameSize(AdFrameSize size) {
		AdLook.box(this, size.width, size.height, 0);
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	public void start() {
		started = true;
		AdLook.log("AdGeneration banner " + locationId + " started");
		AdLook.later(() -> {
			if (!started) return;
			setBackgroundColor(0xFF2E8B57);
			if (listener != null) listener.onReceiveAd();
		});
	}

	public void pause() {
		started = false;
		AdLook.log("AdGeneration banner " + locationId + " paused");
	}
}
