package com.jalroria.tajmahalclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The home screen that both launch paths of FlashScreen open: it starts the two pickers. */
public class SplashScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
	}

	/**
	 * The layout's first button calls this through its onClick, so it must stay public void and
	 * take one View.
	 */
	public void clock(View v) {
		startActivity(new Intent(SplashScreen.this, Clock.class));
	}

	/**
	 * The layout's second button calls this.
	 */
	public void backs(View v) {
		startActivity(new Intent(SplashScreen.this, Backs.class));
	}
}
