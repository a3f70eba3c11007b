/*
 * Banner-ad listener that sets the visibility of the static SilverRoomActivity.mAdView. It shows
 * the view when an ad loads or opens and hides it when any load fails.
 */
package com.velbezo.miracleofuniversepower;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class SilverBannerAdListener extends AdListener {
	private Context context;

	public SilverBannerAdListener(Context context) {
		this.context = context;

	}

	@Override
	public void onAdLoaded() {

		// Depends on SilverRoomActivity.mAdView having been assigned before this callback runs.
		SilverRoomActivity.mAdView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

		// The only case is default, so every error code hides the banner.
		switch (errorCode) {
			default:
				SilverRoomActivity.mAdView.setVisibility(View.GONE);
				break;
		}

	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdOpened() {
		SilverRoomActivity.mAdView.setVisibility(View.VISIBLE);
	}
}
