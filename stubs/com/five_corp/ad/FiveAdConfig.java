package com.five_corp.ad;

import java.util.EnumSet;

/** Stand-in for the Five SDK's configuration. */
public class FiveAdConfig {
	final String appId;
	public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);

	public FiveAdConfig(String appId) {
		this.appId = appId;
	}
}
