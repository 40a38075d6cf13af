/*
 * Drives AppActivity under Robolectric and checks several behaviours: the ad layer it puts over
 * the content view, the banner following the lifecycle, the pages opened as intents, the full-page
 * ad and its timer, the exit dialog and the reward video. Every test gets a fully set-up activity
 * from start. The first test builds its own activity so it can step through the lifecycle. Tests
 * that open a page go through assertOpens, which runs the call, drains the main looper and reads
 * the next started intent. Defaultdata.cid is static and shared by all tests, so restoreMarket
 * sets it back to 108 after each one.
 */
package com.zalratix.candyfruitmania;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adcolony.sdk.AdColony;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	ActivityController<AppActivity> controller;
	AppActivity activity;

	@Before
	public void start() {
		// setup() carries the activity through create, start and resume, so the banner is shown
		// and a video is already available when a test begins.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreMarket() {
		Defaultdata.cid = 108;
	}

	private static final String RATE = "https://play.google.com/store/apps/details?id=com.zalratix.candyfruitmania";

	private void assertOpens(String url, Runnable call) {
		call.run();
		// Idling runs work the call posted to the main thread. getNextStartedActivity also removes
		// the intent it returns, so each assertOpens consumes exactly one started page.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private View banner() {
		return activity.relativeLayout.getChildAt(0);
	}

	@Test
	public void startAddsAdLayerBannerAndRunsAdServiceWithTheActivity() {
		// ANDROID_ID is written before the second activity is built, so its ad service reads it
		// and AdColony is configured with it as the user id. create() alone leaves start, resume,
		// pause and stop to be driven one at a time below.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		controller = Robolectric.buildActivity(AppActivity.class).create();
		activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The ad layer sits inside the first child of the content view, not directly in the
		// content view.
		assertSame(content.getChildAt(0), activity.relativeLayout.getParent());
		assertEquals("Ad", ((TextView) banner()).getText().toString());
		assertEquals("device-7", AdColony.appOptions.userID);
		// No video is ready after create alone; the check after resume shows that resume is what
		// makes one available.
		assertFalse(AppActivity.isVideoAvailable());
		controller.start();
		assertEquals(View.VISIBLE, banner().getVisibility());
		controller.resume();
		assertTrue(AppActivity.isVideoAvailable());
		controller.pause();
		assertEquals(View.GONE, banner().getVisibility());
		controller.resume();
		assertEquals(View.VISIBLE, banner().getVisibility());
		controller.pause().stop();
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void rateMeOpensTheAppsMarketPage() {
		assertOpens(RATE, AppActivity::rateMe);
	}

	@Test
	public void spreadTheWordOpensTheDevelopersPage() {
		assertOpens("https://play.google.com/store/apps/developer?id=Demo+Apps", AppActivity::str);
	}

	@Test
	public void privacyPolicyOpensThePolicy() {
		assertOpens("http://privacy.example/", AppActivity::privacyPolicy);
	}

	/**
	 * Sets cid, has Defaultdata recompute its static URLs for this activity, and returns the rate
	 * URL and developer URL joined by one space.
	 */
	private String links(int cid) {
		Defaultdata.cid = cid;
		Defaultdata.store(activity);
		return Defaultdata.RateUrl + " " + Defaultdata.defaultUrl;
	}

	@Test
	public void marketLinksFollowCid() {
		String app = "com.zalratix.candyfruitmania";
		// Only the head of the developer URL is pinned here, hence startsWith.
		assertTrue(links(102).startsWith("http://www.amazon.com/gp/mas/dl/android?p=" + app + " http://www.amazon.com/s/"));
		assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + app
				+ " http://apps.samsung.com/appquery/sellerProductList.as?SellerID=sampleseller", links(103));
		assertEquals("http://slideme.org/app/" + app + " http://slideme.org/user/SampleDeveloper", links(104));
		PackageInfo slideMe = new PackageInfo();
		slideMe.packageName = "com.slideme.sam.manager";
		shadowOf(activity.getPackageManager()).installPackage(slideMe);
		// A null package name counts as not installed, even with that package present.
		assertFalse(Defaultdata.isApplicationIstalledByPackageName(null, activity));
		String sam = "sam://details?id=" + app + " sam://search?q=pub:SampleDeveloper";
		assertEquals(sam, links(104));
		assertEquals(sam, links(1));
		// With cid restored to 108, rateMe opens the Play listing again.
		Defaultdata.cid = 108;
		assertOpens(RATE, AppActivity::rateMe);
	}

	@Test
	public void fullPageAdShowsAndHidesAndTimesTheAd() {
		AppActivity.fullPageAd();
		assertEquals("Full-page ad", ((TextView) activity.relativeLayout.getChildAt(1)).getText().toString());
		// Right after fullPageAd the timer reads at most 1, which allows for a tick during the
		// test.
		assertTrue(AppActivity.getTime() <= 1);
		AppActivity.hideAd();
		// hideAd removes the full-page view, leaving only the banner.
		assertEquals(1, activity.relativeLayout.getChildCount());
		// Backdating the start by 2500 ms reads back as 2, so getTime counts whole elapsed
		// seconds, rounded down.
		AppActivity.setTime(System.currentTimeMillis() - 2500);
		assertEquals(2, AppActivity.getTime());
	}

	@Test
	public void exitDialogOffersRateMeAndNo() {
		AppActivity.closeApp();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do You Want To Exit!!", shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The exit dialog's neutral button opens the rate page.
		assertOpens(RATE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL)::performClick);
		AppActivity.closeApp();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A one-element array lets the lambda record the cancel, since a lambda can only capture
		// effectively final locals.
		boolean[] cancelled = { false };
		dialog.setOnCancelListener(d -> cancelled[0] = true);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cancelled[0]);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rewardVideoPlaysAndRequestsTheNext() throws Exception {
		// The private field ad of AdServe is read by reflection. After each playVideo it must hold
		// a new non-null object, which shows that the next video was requested.
		Field ad = AdServe.class.getDeclaredField("ad");
		ad.setAccessible(true);
		Object played = ad.get(AppActivity.adServe);
		assertTrue(AppActivity.isVideoAvailable());
		AppActivity.playVideo();
		assertNotNull(ad.get(AppActivity.adServe));
		assertNotSame(played, ad.get(AppActivity.adServe));
		AdColony.setRewardListener(reward -> {});	// closed early: no reward
		played = ad.get(AppActivity.adServe);
		AppActivity.playVideo();
		// Even after a video that gave no reward, a pause and resume must leave a fresh ad in
		// place.
		controller.pause().resume();
		assertNotNull(ad.get(AppActivity.adServe));
		assertNotSame(played, ad.get(AppActivity.adServe));
	}

	@Test
	public void lowerPannelHideSetsImmersiveFlags() {
		activity.lowerPannelHide();
		// The exact flag value left by lowerPannelHide is pinned as a number.
		assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
	}
}
