/*
 * Robolectric drives FlashScreen through both launch paths, which the "appprivacy" flag in shared
 * preferences chooses between. A first launch shows the consent layout and waits for letsGo. A
 * later launch hides that layout and lets a three-second timer move on. Both paths end with
 * SplashScreen started and FlashScreen finishing, and the last test follows SplashScreen's first
 * two buttons to the pickers.
 */
package com.jalroria.tajmahalclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch paths from FlashScreen, the launcher, to SplashScreen and on to the pickers. */
@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {

	private static String started(android.app.Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next start,
		// and null means nothing was started since the previous call.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsConsentAndLetsGoSavesItAndOpensHome() {
		FlashScreen flash = Robolectric.setupActivity(FlashScreen.class);
		assertEquals(View.VISIBLE, flash.mainLayout.getVisibility());
		Spanned link = (Spanned) flash.privacyText.getText();
		assertEquals("Privacy Policy", link.toString().trim());
		assertEquals(1, link.getSpans(0, link.length(), URLSpan.class).length);

		flash.letsGoButton.performClick();
		// Mode 0 is MODE_PRIVATE, and the false default makes the assertion fail if letsGo wrote
		// nothing.
		assertTrue(flash.getSharedPreferences(flash.getPackageName(), 0).getBoolean("appprivacy", false));
		assertEquals(SplashScreen.class.getName(), started(flash));
		assertTrue(flash.isFinishing());
	}

	@Test
	public void laterLaunchHidesConsentAndTheTimerOpensHome() {
		// These are the preferences under the app's package name, the file letsGo writes, so this
		// launch counts as a returning one.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.jalroria.tajmahalclock", 0)
				.edit().putBoolean("appprivacy", true).commit();
		FlashScreen flash = Robolectric.setupActivity(FlashScreen.class);
		assertEquals(View.GONE, flash.mainLayout.getVisibility());
		assertNull(started(flash));

		// The paused main looper only moves its clock forward here, so the timer's three seconds
		// pass and onFinish runs.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(SplashScreen.class.getName(), started(flash));
		assertTrue(flash.isFinishing());
	}

	@Test
	public void homeOpensTheClockAndBackgroundPickers() {
		SplashScreen home = Robolectric.setupActivity(SplashScreen.class);
		ViewGroup buttons = home.findViewById(android.R.id.content);
		// Assumes the splash layout's root holds the Clock button first and the Backs button
		// second.
		buttons = (ViewGroup) buttons.getChildAt(0);
		buttons.getChildAt(0).performClick();
		assertEquals(Clock.class.getName(), started(home));
		buttons.getChildAt(1).performClick();
		assertEquals(Backs.class.getName(), started(home));
	}
}
