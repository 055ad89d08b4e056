/*
 * Button handler for the options page: a tap starts a view intent whose data is the more_apps_link
 * string resource.
 */
package com.ixletro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.haloween.ssaadot.R;

/**
 * Opens the store's list of more free apps.
 */
class MoreAppsClickListener implements View.OnClickListener {
	final OptionsPage optionsPage;

	MoreAppsClickListener(OptionsPage optionsPage) {
		this.optionsPage = optionsPage;
	}

	@Override
	public void onClick(View v) {
		// The page supplies both the string lookup and the activity start.
		optionsPage.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(optionsPage.getString(R.string.more_apps_link))));
	}
}
