/*
 * Robolectric tests of the Clock and Backs pickers. Each picker reads its saved choice from the
 * "cube2settings" preferences when created, steps through images with the right button, writes an
 * index with send, and saves the choice behind a yes/no dialog with setwall. The interstitial's
 * load answer is posted to the main looper, so tests idle the looper to deliver it. Because show()
 * clears isLoaded, a test can tell whether the ad was shown.
 */
package com.jalroria.tajmahalclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Clock and Backs pickers, driven through the buttons of their layout "sun". */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	private static SharedPreferences settings() {
		// This is the file the pickers read, so values committed here before setupActivity are
		// seen when the picker is created.
		return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	}

	/** The sun layout's buttons, in order: right, send, setwall. */
	private static void press(Activity picker, int button) {
		ViewGroup yearbg = picker.findViewById(R.id.yearbg);
		// Child 0 of yearbg is not one of the three buttons, hence the offset of one.
		yearbg.getChildAt(1 + button).performClick();
	}

	private static int drawable(View view) {
		// Compares the resource id the background drawable was built from, not its pixels.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void clockOpensOnTheSavedChoiceShowsTheAdAndClosesLoadingAfterFiveSeconds() throws Exception {
		settings().edit().putString("set_background", "bg37").putString("set_clock", "clock33").commit();
		Clock clock = Robolectric.setupActivity(Clock.class);
		assertEquals(R.drawable.n7, drawable(clock.bgLayout));
		assertEquals(R.drawable.c3, drawable(clock.clockLayout));
		InterstitialAd ad = clock.interstitial;
		// Idling delivers the posted load, and the listener then calls show(), which turns
		// isLoaded back to false.
		shadowOf(getMainLooper()).idle();
		assertFalse("the loaded interstitial was shown", ad.isLoaded());

		assertTrue(clock.loadingDialog.isShowing());
		// Sleeps in real time, half a second past the five seconds, then idles so any work posted
		// to the main looper in that span runs.
		Thread.sleep(5500);
		shadowOf(getMainLooper()).idle();
		assertFalse(clock.loadingDialog.isShowing());
	}

	@Test
	public void adLoadedAfterThePickerPausedIsNotShown() {
		ActivityController<Backs> controller = Robolectric.buildActivity(Backs.class).create();
		// The ad is captured before pause because the listener reaches it only through the
		// activity's field. isLoaded still being true after idling means show() was never called.
		InterstitialAd ad = controller.get().interstitial;
		controller.start().resume().pause();
		shadowOf(getMainLooper()).idle();
		assertTrue(ad.isLoaded());
	}

	@Test
	public void rightStepsThroughTheClockFacesAndWraps() {
		Clock clock = Robolectric.setupActivity(Clock.class);
		// Starting from c1, seven presses walk c2 through c7 and wrap back to c1, leaving
		// clockIndex at 0.
		int[] faces = {R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c1};
		for (int face : faces) {
			press(clock, 0);
			assertEquals(face, drawable(clock.clockLayout));
		}
		assertEquals(0, clock.clockIndex);
	}

	@Test
	public void sendWritesTheIndex() {
		Backs backs = Robolectric.setupActivity(Backs.class);
		press(backs, 0);
		press(backs, 0);
		press(backs, 1);
		SharedPreferences pos = backs.getSharedPreferences("pos", Context.MODE_PRIVATE);
		// Two right presses from index 0 give 2, stored as a string.
		assertEquals("2", pos.getString("pos", null));
		assertFalse(pos.getBoolean("is", true));
	}

	@Test
	public void setwallYesSavesTheChoiceAndOpensThePreviewNoSavesNothing() {
		settings().edit().putString("set_background", "bg34").commit();
		Clock clock = Robolectric.setupActivity(Clock.class);
		press(clock, 0);
		// One right press moves the face to clock32. Yes then saves only the clock key, leaving
		// bg34, and starts the live wallpaper preview for SunWallpaper.
		press(clock, 2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("clock32", settings().getString("set_clock", null));
		assertEquals("bg34", settings().getString("set_background", null));
		ComponentName wallpaper = shadowOf(clock).getNextStartedActivityForResult().intent
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(clock, SunWallpaper.class), wallpaper);

		Backs backs = Robolectric.setupActivity(Backs.class);
		press(backs, 0);
		press(backs, 2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("bg34", settings().getString("set_background", null));
		// No leaves both keys as they were and starts nothing.
		assertNull(shadowOf(backs).getNextStartedActivityForResult());
	}

	@Test
	public void backgroundSavedInTheSecondRoundOpensAsShown() {
		Backs backs = Robolectric.setupActivity(Backs.class);
		for (int step = 0; step < 9; step++) {
			press(backs, 0);
		}
		// Nine presses land on n3, so the saved value comes from past the first round of
		// backgrounds, and Clock must reopen on the same drawable.
		assertEquals(R.drawable.n3, drawable(backs.bgLayout));
		press(backs, 2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(R.drawable.n3, drawable(Robolectric.setupActivity(Clock.class).bgLayout));
	}
}
