// Stand-in for the AppCompat library's ActionBarActivity (android.support.v7.app, not on Maven Central):
// an Activity whose support action bar hands on to the framework's action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	public ActionBar getSupportActionBar() {
		// A new wrapper on each call, unlike AppCompat.
		return new ActionBar(getActionBar());
	}
}
