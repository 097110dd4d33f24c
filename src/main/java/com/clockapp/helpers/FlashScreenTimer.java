package com.clockapp.helpers;

import android.content.Intent;
import android.os.CountDownTimer;

import com.jalroria.tajmahalclock.FlashScreen;
import com.jalroria.tajmahalclock.SplashScreen;

/** Waits a few seconds on a returning launch, then takes the same step as letsGo. */
public class FlashScreenTimer extends CountDownTimer {

	public FlashScreen flashScreen;

	public FlashScreenTimer(FlashScreen flashScreen) {
		// The timer runs 3000 ms and ticks every 1000 ms. Only onFinish acts, because onTick is
		// empty.
		super(3000, 1000);
		this.flashScreen = flashScreen;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		flashScreen.startActivity(new Intent(flashScreen, SplashScreen.class));
		// Finishing keeps the flash screen off the back stack.
		flashScreen.finish();
	}
}
