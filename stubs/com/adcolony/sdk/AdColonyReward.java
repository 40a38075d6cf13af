// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

public class AdColonyReward {

	private final boolean success;

	AdColonyReward(boolean success) {
		this.success = success;
	}

	public boolean success() {
		return success;
	}
}
