/*
 * Shows a preview of the saved background with a clock face over it, lets the user cycle through
 * the clock faces, and applies the chosen face to the SunWallpaper live wallpaper. Its setup
 * matches the background picker: a loading dialog that a worker thread cancels after five seconds,
 * an interstitial ad load with ClockAdListener, and a paint of both layouts from the
 * "cube2settings" preferences. right() advances clockIndex; send() records it in the "pos"
 * preferences, and setwall() writes "set_clock" from it and keeps the stored background key before
 * launching the live wallpaper change screen.
 */
package com.jalroria.tajmahalclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.clockapp.helpers.ClockAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Clock extends Activity {

	/**
	 * Hold the keys read from preferences in onCreate; setwall() reuses background when it saves.
	 */
	public String background = "bg31";
	public String clock = "clock31";
	/**
	 * Index of the shown clock face, moved through 0..6 by right() and read by send() and
	 * setwall().
	 */
	public int clockIndex = 0;
	
	public LinearLayout bgLayout;
	public FrameLayout clockLayout;
	public InterstitialAd interstitial;
	public ProgressDialog loadingDialog;
	public AdRequest adRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, or the window feature cannot be applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

		bgLayout = findViewById(R.id.yearbg);
		clockLayout = findViewById(R.id.yearfg);

		// Both ids are added as test devices, and the resulting request is stored in adRequest for
		// the interstitial load.
		String yourDeviceId2 = "B3EEABB8EE11C2BE770B684D95219ECB";
		String yourDeviceId3 = "2E561A60395F5327FDB94F322F7DD31B";

		AdRequest.Builder adRequestBuilder;

		adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(yourDeviceId2);
		adRequestBuilder.addTestDevice(yourDeviceId3);
		adRequest = adRequestBuilder.build();

		// Not cancelable by the user; the background thread cancels it after five seconds, and
		// onDestroy dismisses it.
		loadingDialog = ProgressDialog.show(Clock.this, "", "Loading...",
				false, false);
		// Sleeping on a separate thread keeps the main thread free; the cancel is posted with
		// runOnUiThread because dialogs may only be changed on the UI thread, and the null check
		// guards the field.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (loadingDialog != null) {
							loadingDialog.cancel();
						}
					}
				});
			}
		}).start();

		// Create the interstitial.

		interstitial = new InterstitialAd(this);
		// The unit id is read from resources; loading is asynchronous, and ClockAdListener
		// receives this activity in both arguments.
		interstitial.setAdUnitId(getResources().getString(R.string.app_AD_intrestialid));
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new ClockAdListener(this, this));

		SharedPreferences prefs = getSharedPreferences("cube2settings",
				MODE_PRIVATE);
		// Missing keys fall back to "bg31" and "clock31", which paint n1 and c1.
		background = prefs.getString("set_background", "bg31");
		clock = prefs.getString("set_clock", "clock31");

		// Independent if checks, one per key; the fourteen keys map two at a time onto n1..n7, and
		// an unknown key leaves the layout's background unchanged.
		if(background.equals("bg31"))
		{
			bgLayout.setBackgroundResource(R.drawable.n1);
		}
		if(background.equals("bg32"))
		{
			bgLayout.setBackgroundResource(R.drawable.n2);
		}
		if(background.equals("bg33"))
		{
			bgLayout.setBackgroundResource(R.drawable.n3);
		}
		if(background.equals("bg34"))
		{
			bgLayout.setBackgroundResource(R.drawable.n4);
		}
		if(background.equals("bg35"))
		{
			bgLayout.setBackgroundResource(R.drawable.n5);
		}
		if(background.equals("bg36"))
		{
			bgLayout.setBackgroundResource(R.drawable.n6);
		}
		if(background.equals("bg37"))
		{
			bgLayout.setBackgroundResource(R.drawable.n7);
		}
		if(background.equals("bg310"))
		{
			bgLayout.setBackgroundResource(R.drawable.n1);
		}
		if(background.equals("bg311"))
		{
			bgLayout.setBackgroundResource(R.drawable.n2);
		}
		if(background.equals("bg312"))
		{
			bgLayout.setBackgroundResource(R.drawable.n3);
		}
		if(background.equals("bg313"))
		{
			bgLayout.setBackgroundResource(R.drawable.n4);
		}
		if(background.equals("bg314"))
		{
			bgLayout.setBackgroundResource(R.drawable.n5);
		}
		if(background.equals("bg315"))
		{
			bgLayout.setBackgroundResource(R.drawable.n6);
		}
		if(background.equals("bg316"))
		{
			bgLayout.setBackgroundResource(R.drawable.n7);
		}



		// Same scheme for the clock face: "clock31".."clock37" and "clock310".."clock316" each
		// select c1..c7.
		if(clock.equals("clock31"))
		{clockLayout.setBackgroundResource(R.drawable.c1);}
		if(clock.equals("clock32"))
		{clockLayout.setBackgroundResource(R.drawable.c2);}
		if(clock.equals("clock33"))
		{clockLayout.setBackgroundResource(R.drawable.c3);}
		if(clock.equals("clock34"))
		{clockLayout.setBackgroundResource(R.drawable.c4);}
		if(clock.equals("clock35"))
		{clockLayout.setBackgroundResource(R.drawable.c5);}
		if(clock.equals("clock36"))
		{clockLayout.setBackgroundResource(R.drawable.c6);}
		if(clock.equals("clock37"))
		{clockLayout.setBackgroundResource(R.drawable.c7);}

		if(clock.equals("clock310"))
		{clockLayout.setBackgroundResource(R.drawable.c1);}
		if(clock.equals("clock311"))
		{clockLayout.setBackgroundResource(R.drawable.c2);}
		if(clock.equals("clock312"))
		{clockLayout.setBackgroundResource(R.drawable.c3);}
		if(clock.equals("clock313"))
		{clockLayout.setBackgroundResource(R.drawable.c4);}
		if(clock.equals("clock314"))
		{clockLayout.setBackgroundResource(R.drawable.c5);}
		if(clock.equals("clock315"))
		{clockLayout.setBackgroundResource(R.drawable.c6);}
		if(clock.equals("clock316"))
		{clockLayout.setBackgroundResource(R.drawable.c7);}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the interstitial reference when the activity pauses; onDestroy and onBackPressed
		// clear it too.
		interstitial = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		interstitial = null;
		// Runs whether or not the timer thread has already cancelled the dialog.
		loadingDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		interstitial = null;
	}

	public void left(View v) {

	
	}

	public void right(View v) {
		// The index is incremented before the image is chosen: at 5 a tap makes it 6 and shows c7,
		// and the next tap fails this test and falls to the reset below.
		if(clockIndex<6) {
			clockIndex++;
			if(clockIndex==0)
			{
				clockLayout.setBackgroundResource(R.drawable.c1);
			}
			if(clockIndex==1)
			{
				clockLayout.setBackgroundResource(R.drawable.c2);
			}
			if(clockIndex==2)
			{
				clockLayout.setBackgroundResource(R.drawable.c3);
			}
			if(clockIndex==3)
			{
				clockLayout.setBackgroundResource(R.drawable.c4);
			}
			if(clockIndex==4)
			{
				clockLayout.setBackgroundResource(R.drawable.c5);
			}
			if(clockIndex==5)
			{
				clockLayout.setBackgroundResource(R.drawable.c6);
			}
			if(clockIndex==6)
			{
				clockLayout.setBackgroundResource(R.drawable.c7);
			}
			if(clockIndex==7)
			{
				clockLayout.setBackgroundResource(R.drawable.c1);
			}
			if(clockIndex==8)
			{
				clockLayout.setBackgroundResource(R.drawable.c2);
			}
			if(clockIndex==9)
			{
				clockLayout.setBackgroundResource(R.drawable.c3);
			}
			if(clockIndex==10)
			{
				clockLayout.setBackgroundResource(R.drawable.c4);
			}
			if(clockIndex==11)
			{
				clockLayout.setBackgroundResource(R.drawable.c5);
			}
			if(clockIndex==12)
			{
				clockLayout.setBackgroundResource(R.drawable.c6);
			}
			if(clockIndex==13)
			{
				clockLayout.setBackgroundResource(R.drawable.c7);
			}

		}

		else
		{
			// Restarts the cycle at c1 and index 0.
			clockLayout.setBackgroundResource(R.drawable.c1);
			clockIndex=0;
		}
	}

	/**
	 * Stores "is" as false and clockIndex as a string in the "pos" preference file, so index 4 is
	 * written as "4".
	 */
	public void send(View v) {
		SharedPreferences prefs = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is", false);  // Saving boolean - true/false
		editor.putString("pos", ""+clockIndex);
		editor.commit();
	}

	/**
	 * Opens a confirmation dialog; the preference write and the wallpaper launch happen only on
	 * "Yes".
	 */
	public void setwall(View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder
				.setTitle(
						"Do you want set this Tajmahal Analog  Clock as live wallpaper")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						try {

							SharedPreferences prefs = getSharedPreferences(
									"cube2settings", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							// If the value loaded in onCreate is one of the listed "back3…" names,
							// "bg31" is written instead; otherwise the loaded background key is
							// written back unchanged, so this screen keeps the background chosen
							// elsewhere.
							editor.putString("set_background",
									(background.equals("back31")
											|| background.equals("back32")
											|| background.equals("back33")
											|| background.equals("back34")
											|| background.equals("back35")
											|| background.equals("back36")
											||background.equals("back37")
											||background.equals("back38")
											||background.equals("back39")
											||background.equals("back310")
											||background.equals("back311")
											||background.equals("back312")
											||background.equals("back313")
											||background.equals("back314")
											||background.equals("back315")
											||background.equals("back316"))	 ? "bg31"
											: background);
							// Turns the index into the key onCreate reads: index 0 gives "clock31"
							// (c1) and index 6 gives "clock37" (c7).
							editor.putString("set_clock", "clock3"
									+ (clockIndex + 1));
							// Any exception while saving is caught and ignored, and the wallpaper
							// intent below is still sent.
							editor.commit();
						} catch (Exception e) {

						}
						Intent i = new Intent();
						try {
							// Requests the system's live wallpaper change screen for SunWallpaper,
							// named by this package and its canonical class name; if the intent
							// cannot be handled the exception is swallowed.
							i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
							i.putExtra(
									WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
									new ComponentName(Clock.class.getPackage()
											.getName(), SunWallpaper.class
											.getCanonicalName()));
							startActivityForResult(i, 0);
							i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						} catch (Exception e) {

						}

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					// Declining dismisses the dialog and changes nothing.
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
