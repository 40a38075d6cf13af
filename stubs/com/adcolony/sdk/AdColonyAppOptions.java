// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

public class AdColonyAppOptions {

	public String userID;

	public AdColonyAppOptions setUserID(String id) {
		userID = id;
		return this;
	}
}
