/*
 * Shows a list of 20 rows, each with the same line from the Repeted_Line array, chosen by the
 * "Index" intent extra. A touch listener consumes every touch on the list. LineAdapter builds the
 * rows from the lines and index fields, which onCreate sets before it attaches the adapter.
 */
package com.velbezo.miracleofuniversepower;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

public class MotivationActivity extends ActionBarActivity {

	private LineAdapter adapter;
	private ListView listView;
	String[] lines;
	/**
	 * Comes from the "Index" extra, or 0 if the extra is absent, and must be a valid index into
	 * lines.
	 */
	int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_nar_intro));
		bar.setDisplayShowHomeEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(getResources().getString(R.string.final_app_name));

		index = getIntent().getIntExtra("Index", 0);

		// Loaded before the adapter is attached, because getView reads lines[index].
		lines = getResources().getStringArray(R.array.Repeted_Line);

		listView = (ListView) findViewById(R.id.listView1);
		adapter = new LineAdapter(getApplicationContext());
		listView.setAdapter(adapter);
		// Returning true from onTouch below stops the list from scrolling or reacting to taps.
		listView.setSelected(false);
		// consume all touches so the list cannot be scrolled or tapped
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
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
	protected void onDestroy() {
		super.onDestroy();

	}


	/**
	 * Caches the row's TextView on the row view, so recycled rows skip findViewById.
	 */
	static class RowHolder {
		TextView text;
	}

	class LineAdapter extends BaseAdapter implements Filterable {

		private LayoutInflater inflater;

		public LineAdapter(Context ctx) {

			inflater = LayoutInflater.from(ctx);
		}

		public int getCount() {
			// Always 20 rows, no matter how long the lines array is.
			return 20;
		}

		/**
		 * The item is simply the position, boxed as an Integer.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {


			RowHolder holder = null;
			// A row is rebuilt when there is no view to recycle or the recycled view has no holder
			// tag.
			if (convertView == null || convertView.getTag() == null) {
				// inflate the layout
				convertView = inflater.inflate(R.layout.main_row, null);
				// well set up the ViewHolder
				holder = new RowHolder();
				holder.text = (TextView) convertView.findViewById(R.id.txt_shop);

				// store the holder with the view.
				convertView.setTag(holder);
			} else {
				// we've just avoided calling findViewById() on resource
				// everytime
				// just use the viewHolder
				holder = (RowHolder) convertView.getTag();
			}

			// Every row shows the same text, lines[index], whatever its position.
			holder.text.setText(lines[index]);
			return convertView;
		}


		public Filter getFilter() {
			return null;
		}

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
