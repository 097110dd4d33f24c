/*
 * Robolectric starts SunWallpaper's engine the way the system does and checks what drawContent
 * paints: the background scaled to the surface, the face, and three hands rotated to the current
 * time. It also checks that committing new settings to the engine's preferences changes the images
 * drawn. A third test checks that frames are scheduled every 125 ms only while the wallpaper is
 * visible.
 */
package com.jalroria.tajmahalclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SunWallpaper's engine, started as the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class SunWallpaperTest {

	private static SunWallpaper.WallpaperEngine startEngine() {
		SunWallpaper service = Robolectric.setupService(SunWallpaper.class);
		SunWallpaper.WallpaperEngine engine = (SunWallpaper.WallpaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		// The surface size must be set before drawing, and the expected draws below assume 320 x
		// 480 with the centre at (160,240).
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 480);
		return engine;
	}

	/** Draws a frame onto a bitmap of the surface's size, in the host's place, and lists the draws. */
	private static String draw(SunWallpaper.WallpaperEngine engine) {
		Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		engine.drawContent(new Canvas(bitmap));
		// Robolectric's bitmap shadow records each draw call as text, which the tests search.
		return shadowOf(bitmap).getDescription();
	}

	@Test
	public void drawsBackgroundFaceAndHandsAtTheCurrentTime() {
		SunWallpaper.WallpaperEngine engine = startEngine();
		assertEquals(8, engine.points.length);
		assertEquals(12, engine.lines.length);
		Date now;
		String drawn;
		do {
			now = new Date();
			drawn = draw(engine);
		} while (now.getSeconds() != new Date().getSeconds());
		assertTrue(drawn, drawn.contains("drawable/n1 scaled to 320 x 480"));
		assertTrue(drawn, drawn.contains("drawable/c1 at (60,140)"));
		assertTrue(drawn, drawn.contains("drawable/h1 transformed by Matrix[pre=[], set={}, post=[translate -5.0 -60.0, rotate "
				+ (now.getHours() * 30 + now.getMinutes() / 2) + ".0, translate 160.0 240.0]]"));
		assertTrue(drawn, drawn.contains("drawable/m1 transformed by Matrix[pre=[], set={}, post=[translate -3.0 -85.0, rotate "
				+ now.getMinutes() * 6 + ".0, translate 160.0 240.0]]"));
		assertTrue(drawn, drawn.contains("drawable/s1 transformed by Matrix[pre=[], set={}, post=[translate -1.0 -95.0, rotate "
				+ now.getSeconds() * 6 + ".0, translate 160.0 240.0]]"));
	}

	@Test
	public void reloadsItsImagesWhenTheSettingsChange() {
		SunWallpaper.WallpaperEngine engine = startEngine();
		engine.prefs.edit().putString("set_clock", "clock35").commit();
		String drawn = draw(engine);
		for (String image : new String[] {"c5", "h5", "m5", "s5"}) {
			// The trailing space requires the name to end there rather than begin a longer one.
			assertTrue(drawn, drawn.contains("drawable/" + image + " "));
		}
		engine.prefs.edit().putString("set_background", "bg316").commit();
		drawn = draw(engine);
		assertTrue(drawn, drawn.contains("drawable/n7 scaled to 320 x 480"));
	}

	@Test
	public void redrawsEvery125msWhileVisibleAndStopsWhenHiddenOrDestroyed() {
		SunWallpaper.WallpaperEngine engine = startEngine();
		assertFalse(engine.handler.hasCallbacks(engine.frameRunnable));
		engine.onVisibilityChanged(true);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(125));
		// After one frame runs, the next is queued exactly 125 ms later.
		assertEquals(SystemClock.uptimeMillis() + 125, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis());
		engine.onVisibilityChanged(false);
		// Hiding the wallpaper removes the queued frame.
		assertFalse(engine.handler.hasCallbacks(engine.frameRunnable));

		engine.onVisibilityChanged(true);
		engine.onDestroy();
		// Destroying the engine removes the frame even while it is still visible.
		assertFalse(engine.handler.hasCallbacks(engine.frameRunnable));
	}
}
