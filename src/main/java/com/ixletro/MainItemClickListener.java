/*
 * Receives item taps from an AdapterView for MainActivity and ignores them. The song rows handle
 * their own taps with listeners set in SongListAdapter.getView.
 */
package com.ixletro;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
		
	final MainActivity activity;
	
	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
