package com.google.android.gms.ads.doubleclick;

/** Stand-in for Google Ad Manager's request. */
public class PublisherAdRequest {
	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
