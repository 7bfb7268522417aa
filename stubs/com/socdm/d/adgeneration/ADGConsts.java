package com.socdm.d.adgeneration;

/** Stand-in for the AdGeneration SDK's error codes. */
public class ADGConsts {
	public enum ADGErrorCode {
		EXCEED_LIMIT, NEED_CONNECTION
	}
}
