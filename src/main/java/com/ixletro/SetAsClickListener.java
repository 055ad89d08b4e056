/*
 * Opens the Set as dialog for this row's song when external storage is mounted, since the chosen
 * sound is copied there first. Otherwise it shows a short toast.
 */
package com.ixletro;

import android.view.View;
import android.widget.Toast;

class SetAsClickListener implements View.OnClickListener {
	final SongListAdapter adapter;
	final int position;
	
	SetAsClickListener(SongListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.isStorageMounted()) {
			adapter.showSetAsDialog(position, ((Song) adapter.songs.get(position))
					.getFileName());

		} else {
			Toast.makeText(adapter.context, "Please check your sdcard",
					Toast.LENGTH_SHORT).show();
		}

	}
}
