/*
 * Shows a background image and a title chosen by Config.tipsPos. A background thread then waits
 * about two seconds, finishes this screen and opens Tips. Back presses are ignored while it waits.
 */
package com.velbezo.miracleofuniversepower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MiddelTitleActivity extends Activity {

	protected boolean _active = true;
	protected int _splashTime = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middel_title);
		String[] middleTitle = getResources().getStringArray(
				R.array.middleTitle);
		RelativeLayout image_background = (RelativeLayout) findViewById(R.id.image_background);

		final int images[] = { R.drawable.good_morning, R.drawable.good_day, R.drawable.payment, R.drawable.think_style, R.drawable.creation_of_feelings, R.drawable.when_and_how};
		// Config.tipsPos indexes both this six-entry image array and the middleTitle array, so it
		// must be a valid index in each.
		image_background.setBackgroundResource(images[Config.tipsPos]);

		TextView txt_display = (TextView) findViewById(R.id.txt_display);

		txt_display.setText(middleTitle[Config.tipsPos]);

		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// _active is never cleared here, so the loop runs 20 steps of 100 ms, for 2000
					// ms in total.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Runs in finally, so Tips opens even if the sleep is interrupted.
					finish();

					startActivity(new Intent(MiddelTitleActivity.this,
							Tips.class));
					overridePendingTransition(R.anim.right_in, R.anim.left_out);

				}
			}
		};
		splashTread.start();

	}

	@Override
	public void onBackPressed() {
	}
}
