package com.five_corp.ad;

/** Stand-in for the Five SDK's ad states. */
public enum FiveAdState {
	NOT_LOADED, LOADED, ERROR
}
