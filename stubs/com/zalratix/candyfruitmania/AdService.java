// Stand-in for the client of the game's ad service, which can't be had here: a plain banner at
// the bottom of the ad layer, saying "Ad", and a plain full-page ad over the game, saying
// "Full-page ad".
package com.zalratix.candyfruitmania;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdService {

	private Context context;
	private RelativeLayout layout;
	private TextView banner, fullPage;

	public void addView(Activity activity, Context context, RelativeLayout layout, boolean b1, boolean b2,
			boolean b3, int cid, int pid_game, boolean b4) {
		this.context = context;
		this.layout = layout;
		banner = placeholder("Ad", Color.rgb(30, 90, 200));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 120);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(banner, params);
	}

	/** The device's id, as the system gives it. */
	public String getImei() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void StartAdService() {
		banner.setVisibility(View.VISIBLE);
	}

	public void StopAdService() {
		banner.setVisibility(View.GONE);
	}

	/** Shows the full-page ad over the game. */
	public void isInterstitial() {
		if (fullPage == null) {
			fullPage = placeholder("Full-page ad", Color.rgb(20, 130, 60));
			layout.addView(fullPage, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	public void hideFullPageAd() {
		layout.removeView(fullPage);
		fullPage = null;
	}

	private TextView placeholder(String word, int colour) {
		TextView view = new TextView(context);
		view.setText(word);
		view.setTextColor(Color.WHITE);
		view.setTextSize(24);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(colour);
		return view;
	}
}
