// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

public class AdColonyInterstitial {

	private final AdColonyInterstitialListener listener;

	AdColonyInterstitial(AdColonyInterstitialListener listener) {
		this.listener = listener;
	}

	/** Plays the video to its end: the ad opens, then the reward is granted. */
	public void show() {
		listener.onOpened(this);
		AdColony.rewardListener.onReward(new AdColonyReward(true));
	}
}
