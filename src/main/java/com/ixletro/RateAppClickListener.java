/*
 * Button handler for the options page: a tap opens a store details URI built from the running
 * app's package name.
 */
package com.ixletro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
class RateAppClickListener implements View.OnClickListener {
	final OptionsPage optionsPage;

	RateAppClickListener(OptionsPage optionsPage) {
		this.optionsPage = optionsPage;
	}

	@Override
	public void onClick(View v) {
		// The package name is read from the page at tap time, not from a string resource.
		optionsPage.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + optionsPage.getPackageName())));
	}
}
