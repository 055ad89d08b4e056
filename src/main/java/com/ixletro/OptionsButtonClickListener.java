/*
 * Opens the options behind an interstitial. It flags the request, disables the button, asks
 * MainActivity to show the ad and stores 1 under no_of_clicked. ButtonReenableRunnable turns the
 * button back on after 1200 ms, so quick repeat taps are ignored.
 */
package com.ixletro;

import android.os.Handler;
import android.view.View;

class OptionsButtonClickListener implements View.OnClickListener {
	final MainActivity activity;

	OptionsButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionsRequested = true;
		activity.optionsButton.setEnabled(false);
		activity.showInterstitialAd();
		MainActivity.clickCountPrefs.edit().putInt("no_of_clicked", 1)
				.commit();
		new Handler().postDelayed(new ButtonReenableRunnable(this), 1200);
	}
}
