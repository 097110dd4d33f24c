package com.clockapp.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.jalroria.tajmahalclock.Backs;

/** Shows the Backs screen's interstitial once it has loaded, unless the screen has let it go. */
public class BacksAdListener extends AdListener {

	public Backs backs;

	public BacksAdListener(Context context, Backs backs) {
		this.backs = backs;
	}

	@Override
	public void onAdLoaded() {
		// A null interstitial means the screen has let the ad go, so a late load shows nothing.
		if (backs.interstitial != null && backs.interstitial.isLoaded()) {
			backs.interstitial.show();
		}
	}
}
