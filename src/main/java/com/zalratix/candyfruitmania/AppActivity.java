/*
 * Hosts the Cocos2d-x game and offers static entry points (rate, share, privacy, full-page ad,
 * reward video, exit dialog) that reach the live activity through the static context, adService
 * and adServe fields set in onCreate. Each of those methods uses those fields, so onCreate must
 * have run first. Lifecycle callbacks start and stop AdService, and onResume also lets AdServe
 * request a video. Store links come from Defaultdata, which is refreshed before each link is
 * opened.
 */
package com.zalratix.candyfruitmania;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Millisecond timestamp of the last full-page ad request, written by fullPageAd through
	 * setTime and read by getTime.
	 */
	static long time;
	/**
	 * Held statically so the static methods can start activities and build dialogs.
	 */
	static Context context;
	public static AdServe adServe;
	static AdService adService;
	RelativeLayout relativeLayout;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the rest of onCreate so the static helpers have a context to use.
		context=this;
		Defaultdata.store(this);
		
		relativeLayout=new RelativeLayout(context);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// The overlay fills the game's frame and is handed to AdService to hold its views.
		mFrameLayout.addView(relativeLayout);
		
		adService=new AdService();
		adService.addView(this,this, relativeLayout,false, true,true,Defaultdata.cid,Defaultdata.pid_game,true);
		// AdServe takes the identifier that AdService reports, so it is built after addView.
		adServe = new AdServe(adService.getImei(),this);
	}
	
	public static void hideAd(){
		adService.hideFullPageAd();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adService.StartAdService();
		// AdServe sends a new interstitial request only when it holds no ad.
		adServe.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adService.StopAdService();
	}
	@Override
	protected void onStart() {
		super.onStart();
		adService.StartAdService();
	}

	@Override
	protected void onStop() {
		super.onStop();
		adService.StopAdService();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	/*
	 * RateMe
	 */
	public static void rateMe() {
		// store is run again so the URL matches the current cid and package name.
		Defaultdata.store(context);
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.RateUrl)));
	}// RateMe

	// Spread the Word
	public static void str() {
		Defaultdata.store(context);
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl)));
	}

	// Privacy Policy
	public static void privacyPolicy() {
		Defaultdata.store(context);
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.privacyUrl)));
	}

	/*
	 * FullPageAd
	 */

	public static void fullPageAd() {
		adService.isInterstitial();
		System.out.println("hi full page ad is working==========");
		// Records the request moment so getTime can report the seconds since then.
		setTime(System.currentTimeMillis());
	}

	public static long getTime() {
		// Whole seconds since the last setTime; a gap of 12,500 ms gives 12 because long division
		// truncates.
		return (System.currentTimeMillis() - time) / 1000;
	}

	public static void setTime(long tim) {
		time = tim;
	}

	public void lowerPannelHide() {

		// Immersive sticky mode needs API 19 or later; older devices keep their bars.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

			final View decorView = getWindow().getDecorView();
			try{
				// The setter is found by reflection, so any failure falls into the catch below and
				// is only logged.
				final Method setSystemUiVisibility = View.class.getMethod("setSystemUiVisibility", int.class);
				final int SYSTEM_UI_FLAG_LAYOUT_STABLE = 256;
				final int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = 512;
				final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 1024;
				final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;
				final int SYSTEM_UI_FLAG_FULLSCREEN = 4;
				final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = 4096;
				// These values match the View flag constants, and their OR is 5894: status and
				// navigation bars are hidden, and the layout stays fixed when a swipe brings them
				// back.
				final int bits = SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_FULLSCREEN
						| SYSTEM_UI_FLAG_LAYOUT_STABLE
						| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				setSystemUiVisibility.invoke(decorView, bits);
			} catch(final Exception e){
				Log.e("AndroidApplication", "Can't set immersive mode", e);
			}}
		}


		public static void closeApp(){

			((Activity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder dialog=new AlertDialog.Builder(context);
					dialog.setTitle("Do You Want To Exit!!");
					dialog.setIcon(R.drawable.icon);
					dialog.setPositiveButton("Yes",new   DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {

							//Finishing The App
							System.exit(0);

						}
					});
					dialog.setNeutralButton("RateMe",new   DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {

							// Opens the rating page through the same path as the game's own rate
							// button.
							rateMe();

						}
					});

					dialog.setNegativeButton("No",new   DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {

							// Cancelling only closes the dialog; the game keeps running.
							dialogInterface.cancel();

						}
					});

					dialog.show();

				}

			});
		}

		public static void playVideo() {
			Log.v("PlayVideo", "PlayVideo Method");
			// AdServe shows its held ad only if it has one; otherwise nothing happens.
			adServe.playRewardVideo();
		}

		public static boolean isVideoAvailable(){

			Log.v("Boolean", "isVideo Method Available value in java == "+adServe.isAvailable());
			// Returns the flag that AdServe sets when a request fills and clears when an ad opens
			// or expires.
			return adServe.isAvailable();
		}
	}
