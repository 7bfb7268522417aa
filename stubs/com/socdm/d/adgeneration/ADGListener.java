package com.socdm.d.adgeneration;

/** Stand-in for the AdGeneration SDK's banner listener: override what you need. */
public abstract class ADGListener {
	public void onReceiveAd() {
	}

	public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
	}
}
