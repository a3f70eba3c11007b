// Stand-in for Google Mobile Ads' banner AdView (not on Maven Central): a blank view; no ad ever loads (see AdRequest).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements AdRequest.Source {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public AdListener listener() {
		return listener;
	}

	public void loadAd(AdRequest request) {
		request.answer(this);
	}
}
