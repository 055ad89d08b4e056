package com.ixletro;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Ringtone button of the main screen. It opens the phone's sound settings, where the ringtone set by
 * the app shows.
 */
class RingtoneClickListener implements View.OnClickListener {
	final MainActivity activity;

	RingtoneClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the general sound settings page, not a picker; nothing comes back to the activity.
		activity.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
	}
}
