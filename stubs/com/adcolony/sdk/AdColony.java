// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

	public static AdColonyAppOptions appOptions;
	static AdColonyRewardListener rewardListener;

	public static void configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
		appOptions = options;
	}

	public static void setRewardListener(AdColonyRewardListener listener) {
		rewardListener = listener;
	}

	/** Every request is filled at once with a new interstitial. */
	public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
		listener.onRequestFilled(new AdColonyInterstitial(listener));
	}
}
