/*
 * Handles a choice in the Set as dialog. Item numbers follow the items array in showSetAsDialog: 0
 * Ringtone, 1 Notification, 2 Contact Ringtone, 3 Alarm, 4 Play on loop, 5 Cancel.
 */
package com.ixletro;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SetAsDialogListener implements DialogInterface.OnClickListener {
	final SongListAdapter adapter;
	final AlertDialog.Builder builder;
	final String path;
	final int index;
	final CharSequence[] items; 
	
	SetAsDialogListener(SongListAdapter adapter, AlertDialog.Builder builder, String path, int index, CharSequence[] items) {
			this.adapter = adapter;
			this.builder = builder;
			this.path = path;
			this.index = index;
			this.items = items;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int item) {
			// Cancel needs no action on the shown dialog, because a list dialog closes itself
			// after any item is picked.
			if (item == 5) {
				builder.create().dismiss();
			} else if (item == 2) {
				((MainActivity) adapter.activity)
						.pickContactForRingtone(path);
			} else if (item == 4) {
				//play in loop
				adapter.loopRequested = true;
				// Play on loop highlights the row but plays with index 2222. loopRequested then
				// makes the completion listener replay the track until a row tap clears the flag.
				adapter.playingIndex = index;
		        adapter.notifyDataSetChanged();
		        adapter.playSong(2222, ((Song) adapter.songs.get(index))
						.getFilePath());
			} else {
				// Items 0, 1 and 3 pass their label, which saveAndSetAs uses both as subfolder
				// name and as sound type.
				adapter.saveAndSetAs(items[item]
						.toString(), path);
			}

		}
	}
