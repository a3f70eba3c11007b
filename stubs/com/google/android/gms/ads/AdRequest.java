// Stand-in for Google Mobile Ads' AdRequest (not on Maven Central). There is no ad network here:
// every request is answered on the main thread with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	// answers after the caller's current step, as a network would, so a listener set after loadAd() hears it
	interface Source {
		AdListener listener();
	}

	void answer(final Source source) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (source.listener() != null) {
					source.listener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}
}
