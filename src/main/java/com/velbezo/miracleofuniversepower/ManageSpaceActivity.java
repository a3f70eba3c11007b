/*
 * Finishes itself as soon as it is created, showing no screen.
 */
package com.velbezo.miracleofuniversepower;

import android.app.Activity;
import android.os.Bundle;

public class ManageSpaceActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
