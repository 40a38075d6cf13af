package com.zalratix.candyfruitmania;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;

/**
 * Wraps one AdColony interstitial zone; at most one loaded ad is held at a time, and a new request
 * is made when a reward is granted, the held ad expires, or the activity resumes with no ad held.
 */
public class AdServe{

	private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	private AdColonyAdOptions ad_options;
	private AdColonyInterstitial ad = null;
	private AdColonyInterstitialListener listener;
	private boolean adAvailable;


	public AdServe(String imei, Activity activity) {
		AdColonyAppOptions app_options = new AdColonyAppOptions().setUserID(imei);
		AdColony.configure(activity, app_options, APP_ID, ZONE_ID);


		AdColonyUserMetadata  metadata =  new AdColonyUserMetadata()
		.setUserAge(26)
		.setUserEducation("bachelors_degree")
		.setUserGender("male");
		
		
		ad_options =  new AdColonyAdOptions()
		.enableConfirmationDialog(false)
		.enableResultsDialog(false)
		.setUserMetadata(metadata);

		// The reward listener uses the listener and ad_options fields when it fires, so both must
		// be set by the time a reward can arrive.
		AdColony.setRewardListener(new AdColonyRewardListener() {
			@Override
			public void onReward(AdColonyReward reward) /** Required method **/
			{
				System.out.println(reward.success());//check if video completed or not
				AdColony.requestInterstitial(ZONE_ID, listener, ad_options);
			}
		});

		listener = new AdColonyInterstitialListener() {
			@Override
			public void onRequestFilled(AdColonyInterstitial ad) {
				adAvailable = true;
				AdServe.this.ad = ad;
			}

			@Override
			public void onRequestNotFilled(AdColonyZone zone) {

			}

			@Override
			public void onOpened(AdColonyInterstitial ad) {
				// A shown ad is spent, whether or not its reward arrives.
				adAvailable = false;
				AdServe.this.ad = null;
			}

			@Override
			public void onExpiring(AdColonyInterstitial ad) {
				adAvailable = false;
				// Passing this re-registers the same listener, so the new fill again replaces the
				// ad field.
				AdColony.requestInterstitial(ZONE_ID, this, ad_options);

			}
		};


	}
	public void onStop() {
	}

	public void onStart() {

	}
	public void onResume() {
		
		// No request is sent while an unshown ad is held.
		if(ad == null){
			AdColony.requestInterstitial(ZONE_ID, listener, ad_options);
		}

	}

	public void onPause() {

	}

	/**
	 * Does nothing until a request has been filled at least once.
	 */
	public void playRewardVideo() {
		if(ad != null)
			ad.show();
	}

	public boolean isAvailable(){
		return adAvailable;
	}

}
