/*
 * Stores the options page's loop switch under play_in_loop in MainActivity's options preferences.
 * PlaybackCompletionListener reads that value when a track ends.
 */
package com.ixletro;

import android.widget.CompoundButton;

class LoopCheckedListener implements CompoundButton.OnCheckedChangeListener{
	final OptionsPage page;
	
	LoopCheckedListener(OptionsPage page) {
		this.page = page;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// commit writes synchronously, so the new value is already in place for the next
			// completion.
			MainActivity.optionsPrefs.edit()
					.putBoolean("play_in_loop", true).commit();
		} else {
			MainActivity.optionsPrefs.edit()
					.putBoolean("play_in_loop", false).commit();
		}
	}
}
