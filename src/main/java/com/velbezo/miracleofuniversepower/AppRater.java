/*
 * Shows a rating prompt on each call unless the "apprater" preferences already hold dontshowagain.
 * Rate opens the app's store page and No, thanks sets that flag, so every later call returns at
 * once. Later only closes the dialog, so the prompt appears again on the next call.
 */
package com.velbezo.miracleofuniversepower;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Rate " + context.getString(R.string.final_app_name));
		builder.setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!");
		builder.setPositiveButton("Rate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id="
											+ context.getPackageName())));
						} catch (ActivityNotFoundException e) {
							// no app store here to rate in
						}
						// This runs after the try, so the flag is saved even when no store app can
						// open the page. The prompt is then not shown again either way.
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				});
		builder.setNeutralButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		builder.setNegativeButton("No, thanks",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				});
		builder.show();
	}
}
