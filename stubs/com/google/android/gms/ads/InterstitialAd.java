// Stand-in for Google Mobile Ads' InterstitialAd (not on Maven Central): no ad ever loads (see AdRequest).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.Source {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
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

	/**
	 * Always false here, unlike Mobile Ads.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
