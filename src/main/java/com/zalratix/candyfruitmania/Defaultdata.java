/*
 * Holds the developer-page, rating and privacy-policy links behind AppActivity's share, rate and
 * privacy actions, picked by the market code in cid. store fills the static URL fields for the
 * matching cid. A cid with no case leaves them at their previous values, which are empty until
 * first set. For one market it checks whether that market's client app is installed, to choose
 * between the client's own link scheme and web links.
 */
package com.zalratix.candyfruitmania;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class Defaultdata {
	public static String defaultUrl="";
	public static String RateUrl="", privacyUrl="";

	/**
	 * Market code read by store; AppActivity also passes it and pid_game to AdService.
	 */
	public static int cid=108;
	public static int pid_game=124;
    /**
     * Sets the developer page, rate and privacy policy URLs for the market selected by cid
     */

	public static void store(Context context)
	{
		
		// Only case 108 sets privacyUrl; the other cases leave it as it was.
		switch (cid) {
			case 103:
				RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId="+context.getPackageName();
				defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=sampleseller";
				break;
	
			case 104:
				// When the client is installed, links use its own scheme so the client opens them;
				// otherwise web pages are used.
				if(isApplicationIstalledByPackageName("com.slideme.sam.manager",context))
				{
					RateUrl="sam://details?id="+context.getPackageName();
					defaultUrl="sam://search?q=pub:SampleDeveloper";
				}
				else
				{
					RateUrl="http://slideme.org/app/"+context.getPackageName();
					defaultUrl="http://slideme.org/user/SampleDeveloper";
				}
				
				break;
	
			case 108:
				defaultUrl = "https://play.google.com/store/apps/developer?id=Demo+Apps";
				// Adding the package name points the rating link at this app's own listing.
				RateUrl="https://play.google.com/store/apps/details?id="+context.getPackageName();
				privacyUrl="http://privacy.example/";
				break;
	
			case 102:
				defaultUrl="http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Developer&node=2350149011";
				RateUrl="http://www.amazon.com/gp/mas/dl/android?p="+context.getPackageName();
				break;
	
	
			default:
				break;
			}
	
		}//end of store

		/**
	     * This function will check the if a particular application install in the device or not
	     *
	     * @param packagName
	     * @param context
	     *
	     * @return boolean value
	     */
		public static boolean isApplicationIstalledByPackageName(String packagName, Context context) {
			// Flag 0 asks only for basic package info. The list is scanned in order, and the loop
			// stops at the first exact name match.
			List<PackageInfo> packList = context.getPackageManager().getInstalledPackages(0);
			boolean isInstalled = false;
			// A null name or list gives false rather than throwing.
			if ((packList != null) && packagName!= null){
				for (PackageInfo pi : packList) {
					if (packagName.equals(pi.packageName)) {
						isInstalled=true;
						break;
					}
				}
			}
			return isInstalled;
		}

	}
