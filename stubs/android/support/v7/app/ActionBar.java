// Stand-in for the AppCompat library's ActionBar (android.support.v7.app, not on Maven Central):
// hands each call on to the framework's action bar, so the Up arrow arrives as android.R.id.home.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setBackgroundDrawable(Drawable d) {
		bar.setBackgroundDrawable(d);
	}

	public void setDisplayShowHomeEnabled(boolean showHome) {
		bar.setDisplayShowHomeEnabled(showHome);
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	public void setTitle(CharSequence title) {
		bar.setTitle(title);
	}
}
