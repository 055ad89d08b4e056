/*
 * Builds a plain-text send intent naming the app and its store listing, then lets the user pick a
 * sharing app from the options page.
 */
package com.ixletro;

import android.content.Intent;
import android.view.View;

import com.haloween.ssaadot.R;

class ShareClickListener implements View.OnClickListener {
	
	final OptionsPage optionsPage;

	ShareClickListener(OptionsPage optionsPage) {
		this.optionsPage = optionsPage;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT,
				"Check out The " + optionsPage.getResources().getString(R.string.app_name) + " for Android");
		// The store address ends with the package name, so it follows whatever package the app is
		// installed as.
		share.putExtra(Intent.EXTRA_TEXT,
				"Hi, I am using the " + optionsPage.getResources().getString(R.string.app_name)
						+ " Why don't you check it out on your Android phone? \n http://market.android.com/details?id="
						+ optionsPage.getPackageName());
		// The chooser asks each time rather than using a default sharing app.
		optionsPage.startActivity(Intent.createChooser(share, "How do you want to share?"));

	}
}
