package com.socdm.d.adgeneration;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdLook;

/** Stand-in for the AdGeneration SDK's banner: a green box of the frame size; start loads it. */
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

	public ADG(Context context) {
		super(context);
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setAdFrameSize(AdFrameSize size) {
		AdLook.box(this, size.width, size.height, 0xFF2E8B57);
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	public void start() {
		AdLook.log("AdGeneration banner " + locationId + " started");
		AdLook.later(() -> {
			if (listener != null) listener.onReceiveAd();
		});
	}

	public void pause() {
		AdLook.log("AdGeneration banner " + locationId + " paused");
	}
}
