/*
 * Shows the about text from R.string.about in the shared better_way layout, with the banner hidden
 * and an Up arrow in the action bar. Once the view is laid out, the text is justified to its
 * width. Leaving by Back or by Up plays the left_in/right_out slide.
 */
package com.velbezo.miracleofuniversepower;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class DisplayContentActivity extends ActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.better_way);

		AdView mAdView = (AdView) findViewById(R.id.adview);
		// The layout's banner is hidden on this screen, and no ad is requested for it.
		mAdView.setVisibility(View.GONE);

		ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar));
		bar.setDisplayShowHomeEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle("About");

		String txt_display = getResources().getString(R.string.about);

		final TextView tv = (TextView) findViewById(R.id.txt_display);

		tv.setText(txt_display);
		// the text's width is known once the screen is laid out
		tv.post(new Runnable() {

			@Override
			public void run() {
				TextViewJustify.justifyText(tv, tv.getWidth());
			}
		});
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
			case android.R.id.home:
				// Up goes through onBackPressed, so it finishes the screen with the same slide as
				// Back. Other items go to the superclass, and its answer is returned.
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
