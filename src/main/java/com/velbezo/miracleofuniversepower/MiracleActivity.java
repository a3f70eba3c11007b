/*
 * Shows the "miracles" string in the better_way layout, with a banner ad that only unpaid users
 * see. It reads the paid flag from preferences when created. The back button and the action-bar
 * home button both leave with the reverse slide animation.
 */
package com.velbezo.miracleofuniversepower;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MiracleActivity extends ActionBarActivity {

	/**
	 * Static, so the view from the most recent onCreate is the one stored here.
	 */
	public static AdView mAdView;
	protected boolean _active = true;
	protected int _splashTime = 2000; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.better_way);
		SharedPreferences prefs = getSharedPreferences("PaidSetting",
				Context.MODE_PRIVATE);
		Config.isPurchase = prefs.getBoolean("PaidVersion", false);

		mAdView = (AdView) findViewById(R.id.adview);

		if (!Config.isPurchase) {
			// The listener's callbacks change the visibility of SilverRoomActivity.mAdView, not of
			// this field.
			mAdView.setAdListener(new SilverBannerAdListener(this));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setVisibility(View.VISIBLE);
		} else
			mAdView.setVisibility(View.GONE);

		ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar));
		bar.setDisplayShowHomeEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle("Miracles");

		String txt_display = getResources().getString(R.string.miracles);

		TextView tv = (TextView) findViewById(R.id.txt_display);

		tv.setText(txt_display);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_in,
				       R.anim.right_out);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			// The home button reuses onBackPressed so it plays the same exit animation.
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}


}
