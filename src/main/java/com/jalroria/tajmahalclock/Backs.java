/*
 * Shows a preview of a background image under a clock image, lets the user step through the
 * backgrounds, and applies the chosen one to a live wallpaper. onCreate shows a loading dialog
 * that a worker thread cancels after five seconds, and starts loading an interstitial ad. It then
 * reads the "cube2settings" preferences to paint both layouts. right() moves backgroundIndex
 * forward; send() stores that index in the "pos" preferences, and setwall() turns it back into a
 * "set_background" key before opening the live wallpaper screen for SunWallpaper.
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

import com.clockapp.helpers.BacksAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Backs extends Activity {
	public InterstitialAd interstitial = null;
	public ProgressDialog loadingDialog;
	/**
	 * Preference keys that onCreate overwrites; the initial values match the defaults used when a
	 * preference is missing.
	 */
	public String background = "bg31";
	public String clock = "clock31";
	/**
	 * Index of the shown background, kept in 0..13 by right() and read by send() and setwall(); it
	 * starts at 0 whatever background onCreate loaded.
	 */
	public int backgroundIndex =0;
	public LinearLayout bgLayout;
	public FrameLayout clockLayout;
	public AdRequest adRequest;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

		// The background image is painted on bgLayout and the clock image on clockLayout, both
		// taken from the same sun layout.
		bgLayout = findViewById(R.id.yearbg);
		clockLayout = findViewById(R.id.yearfg);
		// admob code

		String yourDeviceId2 = "B3EEABB8EE11C2BE770B684D95219ECB";
		String yourDeviceId3 = "2E561A60395F5327FDB94F322F7DD31B";
		AdRequest.Builder adRequestBuilder;
		// The two test device ids are registered on the builder, and the built request is kept in
		// adRequest for the interstitial load below.
		adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(yourDeviceId2);
		adRequestBuilder.addTestDevice(yourDeviceId3);
		adRequest = adRequestBuilder.build();
		// The last argument makes the dialog non-cancelable, so the back key cannot close it; only
		// the timer thread below or onDestroy removes it.
		loadingDialog = ProgressDialog.show(Backs.this, "", "Loading...",
				false, false);
		// The five-second wait runs off the main thread so the UI stays responsive, and the cancel
		// is posted back with runOnUiThread because dialogs must be touched on the UI thread.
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
		// The ad unit id comes from a string resource, and loadAd starts an asynchronous load; the
		// listener is attached only after the load call.
		interstitial.setAdUnitId(getResources().getString(R.string.app_AD_intrestialid));
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new BacksAdListener(this, this));

		SharedPreferences prefs = getSharedPreferences("cube2settings",
				MODE_PRIVATE);
		// With no saved values these fall back to "bg31" and "clock31", which select n1 and c1
		// below.
		background = prefs.getString("set_background", "bg31");
		clock = prefs.getString("set_clock", "clock31");

		// Each key is tested with its own if, so at most one branch runs; a value outside these
		// fourteen keys leaves the layout's existing background in place.
		if(background.equals("bg31"))
		{ bgLayout.setBackgroundResource(R.drawable.n1);}
		if(background.equals("bg32"))
		{bgLayout.setBackgroundResource(R.drawable.n2);}
		if(background.equals("bg33"))
		{bgLayout.setBackgroundResource(R.drawable.n3);}
		if(background.equals("bg34"))
		{bgLayout.setBackgroundResource(R.drawable.n4);}
		if(background.equals("bg35"))
		{bgLayout.setBackgroundResource(R.drawable.n5);}
		if(background.equals("bg36"))
		{bgLayout.setBackgroundResource(R.drawable.n6);}
		if(background.equals("bg37"))
		{bgLayout.setBackgroundResource(R.drawable.n7);}

		// The "bg310".."bg316" keys map to the same n1..n7 images; these are the keys setwall()
		// writes for indexes 7..13.
		if(background.equals("bg310"))
		{bgLayout.setBackgroundResource(R.drawable.n1);}
		if(background.equals("bg311"))
		{bgLayout.setBackgroundResource(R.drawable.n2);}
		if(background.equals("bg312"))
		{bgLayout.setBackgroundResource(R.drawable.n3);}
		if(background.equals("bg313"))
		{bgLayout.setBackgroundResource(R.drawable.n4);}
		if(background.equals("bg314"))
		{bgLayout.setBackgroundResource(R.drawable.n5);}
		if(background.equals("bg315"))
		{bgLayout.setBackgroundResource(R.drawable.n6);}
		if(background.equals("bg316"))
		{bgLayout.setBackgroundResource(R.drawable.n7);}

		// Clock keys follow the same pattern: "clock31".."clock37" and "clock310".."clock316" both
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
		// Dropping the reference on pause (and again on destroy or back) leaves no ad object held
		// by this field once the screen is leaving.
		interstitial = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		interstitial = null;
		// Called even if the timer has already cancelled the dialog.
		loadingDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		interstitial = null;
	}

	public void left(View v) {
	}

	/**
	 * Steps to the next background. Indexes 0..6 map to n1..n7 and 7..13 repeat that cycle. At 13
	 * the index resets to 0 and shows n1.
	 */
	public void right(View v) {
		if(backgroundIndex<13)
		{
			// The increment happens before the checks, so the new value picks the image: for
			// example, index 8 becomes 9 and shows n3.
			backgroundIndex++;
			if(backgroundIndex==0)
			{
				bgLayout.setBackgroundResource(R.drawable.n1);
			}
			if(backgroundIndex==1)
			{
				bgLayout.setBackgroundResource(R.drawable.n2);
			}
			if(backgroundIndex==2)
			{
				bgLayout.setBackgroundResource(R.drawable.n3);
			}
			if(backgroundIndex==3)
			{
				bgLayout.setBackgroundResource(R.drawable.n4);
			}
			if(backgroundIndex==4)
			{
				bgLayout.setBackgroundResource(R.drawable.n5);
			}
			if(backgroundIndex==5)
			{
				bgLayout.setBackgroundResource(R.drawable.n6);
			}
			if(backgroundIndex==6)
			{
				bgLayout.setBackgroundResource(R.drawable.n7);
			}
			if(backgroundIndex==7)
			{
				bgLayout.setBackgroundResource(R.drawable.n1);
			}
			if(backgroundIndex==8)
			{
				bgLayout.setBackgroundResource(R.drawable.n2);
			}
			if(backgroundIndex==9)
			{
				bgLayout.setBackgroundResource(R.drawable.n3);
			}
			
			if(backgroundIndex==10)
			{
				bgLayout.setBackgroundResource(R.drawable.n4);
			}
			if(backgroundIndex==11)
			{
				bgLayout.setBackgroundResource(R.drawable.n5);
			}
			if(backgroundIndex==12)
			{
				bgLayout.setBackgroundResource(R.drawable.n6);
			}
			if(backgroundIndex==13)
			{
				bgLayout.setBackgroundResource(R.drawable.n7);
			}
			
		}
	
		else
		{
			// Only reached when the index is already 13; it paints n1 directly because the ladder
			// above is skipped.
			bgLayout.setBackgroundResource(R.drawable.n1);
			backgroundIndex=0;
		}
			
	}

	/**
	 * Writes to a separate "pos" preference file: "is" is set to false and the index is stored as
	 * a decimal string, so index 9 is stored as "9".
	 */
	public void send(View v) {
		SharedPreferences prefs = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is", false);  // Saving boolean - true/false
		editor.putString("pos", ""+backgroundIndex);
		// commit writes synchronously and returns whether the write succeeded; the result is
		// ignored here.
		editor.commit(); 
	}

	/**
	 * Asks for confirmation first; only the "Yes" button saves the background key and opens the
	 * wallpaper screen.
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
							// Converts the index to the key that onCreate reads back: index 2 is
							// stored as "bg33" and index 9 as "bg312", both of which map to n3.
							editor.putString("set_background",
									"bg3" + (backgroundIndex < 7 ? backgroundIndex + 1 : backgroundIndex + 3));
							// The key is committed synchronously, before the wallpaper intent is
							// started below.
							editor.commit();
						} catch (Exception e) {

						}
						// ACTION_CHANGE_LIVE_WALLPAPER with a component extra naming SunWallpaper
						// in this package asks the system to preview that wallpaper; a failure
						// here is swallowed and nothing is shown.
						Intent i = new Intent();
						try {
							i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
							i.putExtra(
									WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
									new ComponentName(Backs.class.getPackage()
											.getName(), SunWallpaper.class
											.getCanonicalName()));
							startActivityForResult(i, 0);
							i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						} catch (Exception e) {

						}

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					// "No" closes the dialog without saving or launching anything.
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
