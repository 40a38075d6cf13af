// Stand-in for the AdColony SDK, which no registry serves: no network, no real video.
package com.adcolony.sdk;

public class AdColonyUserMetadata {

	public AdColonyUserMetadata setUserAge(int age) {
		return this;
	}

	public AdColonyUserMetadata setUserEducation(String education) {
		return this;
	}

	public AdColonyUserMetadata setUserGender(String gender) {
		return this;
	}
}
