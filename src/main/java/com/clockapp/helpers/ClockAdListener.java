package com.clockapp.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.jalroria.tajmahalclock.Clock;

/** Shows the Clock screen's interstitial once it has loaded, unless the screen has let it go. */
public class ClockAdListener extends AdListener {

	public Clock clock;

	public ClockAdListener(Context context, Clock clock) {
		this.clock = clock;
	}

	@Override
	public void onAdLoaded() {
		// A null interstitial means the screen has let the ad go, so a late load shows nothing.
		if (clock.interstitial != null && clock.interstitial.isLoaded()) {
			clock.interstitial.show();
		}
	}
}
