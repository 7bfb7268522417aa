/*
 * Five SDK listener callbacks; ErrorCode here holds only NO_AD.
 */
package com.five_corp.ad;

/** Stand-in for the Five SDK's listener. */
public interface FiveAdListener {
	enum ErrorCode {
		NO_AD
	}

	void onFiveAdLoad(FiveAdInterface ad);

	void onFiveAdError(FiveAdInterface ad, ErrorCode errorCode);

	void onFiveAdClick(FiveAdInterface ad);

	void onFiveAdClose(FiveAdInterface ad);

	void onFiveAdStart(FiveAdInterface ad);

	void onFiveAdPause(FiveAdInterface ad);

	void onFiveAdResume(FiveAdInterface ad);

	void onFiveAdViewThrough(FiveAdInterface ad);

	void onFiveAdReplay(FiveAdInterface ad);
}
