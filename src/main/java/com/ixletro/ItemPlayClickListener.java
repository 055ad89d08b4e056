/*
 * Handles a tap on a song row's play/pause icon, with the same steps as a tap on the name. It
 * toggles pause or resume on the current track or plays the tapped one, then marks that row,
 * redraws the list, counts the click for ads and cancels a one-shot loop.
 */
package com.ixletro;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.haloween.ssaadot.R;

class ItemPlayClickListener implements View.OnClickListener {	
	final SongListAdapter adapter;
	final int position;
	final ViewHolder holder;
	
	ItemPlayClickListener(SongListAdapter adapter, int position, ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		//check if the same track is playing and pause it
		if (adapter.player.isPlaying() && adapter.playingIndex == position) {
			adapter.player.pause();
		}
		//check if the same track is paused and resume
		else if (!adapter.player.isPlaying() && adapter.playingIndex == position) {
			// The player keeps its paused position. Polling is posted again because stopProgress
			// may have removed it.
			adapter.player.start();
			adapter.scheduleProgress();
		}
		//play the clicked track
		else {
			// Any other row, or the first tap while playingIndex is 2222, plays the asset at this
			// position from its start.
			adapter.playSong(position, ((Song) adapter.songs.get(position)).getFilePath());
		}
		
		// The icon is overlaid here right away. The getView calls started by notifyDataSetChanged
		// then redraw each row from the player's actual state.
		Drawable[] layers = new Drawable[2];
		layers[0] = adapter.context.getResources().getDrawable(
				((Song) adapter.songs.get(position)).getIconRes());
		layers[1] = adapter.context.getResources().getDrawable(
				R.drawable.overlay_image);
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		holder.playPauseImage.setImageDrawable(layerDrawable);
		
		adapter.playingIndex = position;
		adapter.notifyDataSetChanged();
		
	    ((MainActivity) adapter.activity).countClickAndShowAd();
	    
	    // Any tap ends a loop requested from the Set as dialog, leaving only the play_in_loop
	    // preference to decide repeats.
	    adapter.loopRequested = false;
	}
}
