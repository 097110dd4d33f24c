/*
 * First screen of the app: it shows a privacy policy link and a button until the user accepts, and
 * it records acceptance as "appprivacy" in preferences named after the package. On later launches
 * the flag is true, so the accept panel stays hidden and a FlashScreenTimer is started with this
 * activity. Accepting saves the flag, opens SplashScreen and finishes this activity.
 */
package com.jalroria.tajmahalclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clockapp.helpers.FlashScreenTimer;

public class FlashScreen extends Activity {

	public ImageView letsGoButton;
	public TextView privacyText;
	public RelativeLayout mainLayout, mainImageLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		privacyText = findViewById(R.id.sampleText);
		SharedPreferences prefs = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);

		letsGoButton = findViewById(R.id.letsGo);
		mainLayout = findViewById(R.id.mainLayout);
		mainImageLayout = findViewById(R.id.mainImage);
		// Hidden until the saved flag is checked, so a returning user never sees the accept panel.
		mainLayout.setVisibility(View.GONE);
		// LinkMovementMethod is needed for taps on the HTML link to open it; plain text rendering
		// alone does not follow links.
		privacyText.setMovementMethod(LinkMovementMethod.getInstance());
		privacyText
				.setText(Html
						.fromHtml("<a href='http://apps.example/privacy-policy.html'> Privacy Policy </a>"));
		privacyText.setLinkTextColor(Color.parseColor("#000080"));
		// False on first launch because the key does not exist yet.
		boolean privacy = prefs.getBoolean("appprivacy", false);
		if (privacy == true) {
			FlashScreenTimer timer = new FlashScreenTimer(
					FlashScreen.this);

			timer.start();

		} else {
			mainLayout.setVisibility(View.VISIBLE);
		}

		letsGoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences prefs = getSharedPreferences(getPackageName(),
						MODE_PRIVATE);

				SharedPreferences.Editor privacyEdit = prefs.edit();

				privacyEdit.putBoolean("appprivacy", true);
				privacyEdit.commit();
				Intent intent = new Intent(FlashScreen.this,
						SplashScreen.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so pressing back from
				// SplashScreen does not return here.
				finish();

			}
		});

	}

}
