/*
 * Shows one chapter, picked by the shared static Config.tipsPos. The chapter's title from
 * middleTitle goes in the action bar, and its text from chapters fills the better_way layout.
 * While another chapter follows, a Next button raises tipsPos, opens MiddelTitleActivity and
 * finishes this screen. Back and Up slide out like the about screen.
 */
package com.velbezo.miracleofuniversepower;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class Tips extends ActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.better_way);

		AdView mAdView = (AdView) findViewById(R.id.adview);
		mAdView.setVisibility(View.GONE);

		String[] middleTitle = getResources().getStringArray(
				R.array.middleTitle);
		String[] chapters = getResources().getStringArray(R.array.chapters);

		ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar));
		bar.setDisplayShowHomeEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);
		// middleTitle is indexed with the same tipsPos as chapters, so it needs at least as many
		// entries. An index past either array throws ArrayIndexOutOfBoundsException.
		bar.setTitle(middleTitle[Config.tipsPos]);

		TextView tv = (TextView) findViewById(R.id.txt_display);

		tv.setText(chapters[Config.tipsPos]);

		// Next appears only when a chapter follows. With 6 chapters, tipsPos 4 gives 5 < 6 and
		// shows the button. tipsPos 5 gives 6 < 6, which is false, so the button keeps its layout
		// state.
		if (Config.tipsPos + 1 < chapters.length) {
			Button but_example = (Button) findViewById(R.id.but_example);

			but_example.setText("Next");
			but_example.setVisibility(View.VISIBLE);

			but_example.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The next chapter is passed only through the static tipsPos, since the intent
					// carries no extra.
					Config.tipsPos++;
					Intent intent = new Intent(Tips.this,
							MiddelTitleActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
					// Finishing drops this chapter screen, so it is not returned to later.
					finish();
				}
			});
		}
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
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
