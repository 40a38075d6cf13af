// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

public class AdColonyAdOptions {

	public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
		return this;
	}

	public AdColonyAdOptions enableResultsDialog(boolean enable) {
		return this;
	}

	public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
		return this;
	}
}
