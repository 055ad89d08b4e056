/*
 * Runs when the adapter's player finishes a track. It stops progress polling, then replays the
 * same track if the play_in_loop preference is on (defaulting to the IsInLoopMode resource) or if
 * a one-shot loop was requested.
 */
package com.ixletro;

import android.content.Context;
import android.media.MediaPlayer;

import com.haloween.ssaadot.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final SongListAdapter owner;
	final Context context;
	
	PlaybackCompletionListener(SongListAdapter owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.stopProgress();
		if (MainActivity.optionsPrefs.getBoolean("play_in_loop",
				context.getResources().getBoolean(
						R.bool.IsInLoopMode))) {
			// currentIndex and currentSong hold the last playSong arguments, so a loop started
			// from the dialog keeps index 2222.
			owner.playSong(owner.currentIndex, owner.currentSong);
		} else if (owner.loopRequested) {
			owner.playSong(owner.currentIndex, owner.currentSong);
		}
	}
}
