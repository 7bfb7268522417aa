package com.five_corp.ad;

/** Stand-in for the Five SDK's ad formats. */
public enum FiveAdFormat {
	INTERSTITIAL_LANDSCAPE, INTERSTITIAL_PORTRAIT, IN_FEED, BOUNCE, W320_H180, W300_H250
}
