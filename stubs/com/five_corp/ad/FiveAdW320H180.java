package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdLook;

/**
 * Stand-in for the Five SDK's 320x180 ad: a purple box. It loads only when the SDK is initialised
 * with loading on and the W320_H180 format; else its state is ERROR.
 */
public class FiveAdW320H180 extends FrameLayout implements FiveAdInterface {
	private final String slotId;
	private FiveAdState state = FiveAdState.NOT_LOADED;

	public FiveAdW320H180(Context context, String slotId) {
		super(context);
		this.slotId = slotId;
		AdLook.box(this, 320, 180, 0xFF8A2BE2);
	}

	public void loadAd() {
		FiveAd five = FiveAd.getSingleton();
		boolean ok = five != null && five.loading && five.config.formats.contains(FiveAdFormat.W320_H180);
		state = ok ? FiveAdState.LOADED : FiveAdState.ERROR;
		AdLook.log("Five " + slotId + " " + state);
	}

	public FiveAdState getState() {
		return state;
	}

	@Override
	public String getSlotId() {
		return slotId;
	}
}
