/*
 * Button handler for the options page: a tap starts a view intent whose data is the
 * recommended_app_link string resource.
 */
package com.ixletro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.haloween.ssaadot.R;

/**
 * Opens the recommended app in the store.
 */
class RecommendedAppClickListener implements View.OnClickListener {
	final OptionsPage optionsPage;

	RecommendedAppClickListener(OptionsPage optionsPage) {
		this.optionsPage = optionsPage;
	}

	@Override
	public void onClick(View v) {
		// OptionsTest checks both the view action and that the data equals this resource.
		optionsPage.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(optionsPage.getString(R.string.recommended_app_link))));
	}
}
