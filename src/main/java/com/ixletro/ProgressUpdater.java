/*
 * Polls the adapter's player on the adapter's handler. Each run stores the position as a whole
 * percent, writes the elapsed time to the time label and moves the seek bar, then re-posts itself
 * every 100 ms until stopProgress removes it.
 */
package com.ixletro;

class ProgressUpdater implements Runnable {
	final SongListAdapter adapter;
	
	ProgressUpdater(SongListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		if (adapter.player != null) {
			long total = adapter.player.getDuration();
			long current = adapter.player
					.getCurrentPosition();

			adapter.progress = adapter.timeFormatter.progressPercent(
					current, total);
			adapter.timeText.setText(adapter.timeFormatter.formatDuration(current));
		}
		// Without a player, the bar still gets the last stored percent.
		adapter.seekBar.setProgress(adapter.progress);
		adapter.uiHandler.postDelayed(this, 100L);
	}
}
