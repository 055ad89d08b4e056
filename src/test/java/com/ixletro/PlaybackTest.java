/*
 * Robolectric tests of clip playback from the main-screen list, driven by taps on row views and by
 * advancing the main looper. They read the shared SongListAdapter through
 * MainActivity.playerAdapter, with its player, playingIndex and currentSong, and take a two-layer
 * drawable on a row's play icon as the sign that the row is playing. Every clip lasts CLIP_MS, so
 * idling past its end stops playback unless looping is on.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.haloween.ssaadot.R;

import org.junit.Test;

public class PlaybackTest extends MainScreenTest {

	private boolean overlayShown(int position) {
		ImageView icon = (ImageView) row(position, R.id.imageView_play_pause);
		// Any other drawable, or a different layer count, counts as not playing.
		return icon.getDrawable() instanceof LayerDrawable
				&& ((LayerDrawable) icon.getDrawable()).getNumberOfLayers() == 2;
	}

	@Test
	public void listShowsOneRowPerClipWithTitleAndIcon() {
		// 21 bundled clips; the row title drops the number prefix and the .mp3 ending that asset
		// paths such as the ones checked below carry.
		assertEquals(21, MainActivity.playerAdapter.getCount());
		assertEquals("Sine 880 Hz", ((TextView) row(5, R.id.textView_song_name)).getText().toString());
		assertEquals(R.drawable.ring, ((Song) MainActivity.playerAdapter.songs.get(20)).getIconRes());
		assertFalse(overlayShown(0));
	}

	@Test
	public void tappingNameOrIconPlaysPausesResumesAndSwitches() {
		SongListAdapter adapter = MainActivity.playerAdapter;
		tap(0, R.id.textView_song_name);
		assertTrue(adapter.player.isPlaying());
		assertTrue(overlayShown(0));

		idle(5500);
		// 5.5 s into a 10 s clip is 5 whole seconds of 10, so the bar reads 50 and the time 0:05.
		assertEquals(50, ((SeekBar) main.findViewById(R.id.seekBar_play_progress)).getProgress());
		assertEquals("0:05", ((TextView) main.findViewById(R.id.textView_current_time)).getText().toString());

		tap(0, R.id.textView_song_name);
		assertFalse(adapter.player.isPlaying());
		assertFalse(overlayShown(0));

		tap(0, R.id.imageView_play_pause);
		assertTrue(adapter.player.isPlaying());
		// Resuming continues near 5500 ms rather than restarting; 200 ms of slack allows for
		// looper steps.
		assertEquals(5500, adapter.player.getCurrentPosition(), 200);

		tap(3, R.id.imageView_play_pause);
		// Row 3 holds asset 04, so row indexes start at 0 while asset numbers start at 01.
		assertEquals(3, adapter.playingIndex);
		assertEquals("sounds/04-Sine 550 Hz.mp3", adapter.currentSong);
		assertTrue(adapter.player.isPlaying());
		assertTrue(overlayShown(3));
		assertFalse(overlayShown(0));
	}

	@Test
	public void releasingSeekBarJumpsToThatShareOfTheClip() {
		tap(1, R.id.textView_song_name);
		SeekBar seekBar = (SeekBar) main.findViewById(R.id.seekBar_play_progress);
		seekBar.setProgress(50);
		// Seeking happens when the touch ends, so the release callback is called directly; 50
		// percent of 10000 ms is 5000.
		main.onStopTrackingTouch(seekBar);
		idle(0);
		assertEquals(5000, MainActivity.playerAdapter.player.getCurrentPosition(), 200);
	}

	@Test
	public void savedLoopOptionReplaysAnEndedClip() {
		MainActivity.optionsPrefs.edit().putBoolean("play_in_loop", true).commit();
		tap(2, R.id.textView_song_name);
		// The loop option is read when the clip ends, so turning it off during play stops the clip
		// at its next end.
		idle(CLIP_MS + 500);
		assertTrue(MainActivity.playerAdapter.player.isPlaying());

		MainActivity.optionsPrefs.edit().putBoolean("play_in_loop", false).commit();
		idle(CLIP_MS);
		assertFalse(MainActivity.playerAdapter.player.isPlaying());
	}

	@Test
	public void playOnLoopRepeatsTheClipUntilAManualPlay() {
		SongListAdapter adapter = MainActivity.playerAdapter;
		// Set-as item 4 plays the row on loop, apart from the saved loop option.
		chooseSetAs(4, 4);
		assertEquals("sounds/05-Sine 660 Hz.mp3", adapter.currentSong);
		assertTrue(overlayShown(4));
		idle(CLIP_MS + 500);
		assertTrue(adapter.player.isPlaying());

		// Two manual taps pause and then resume, which drops the loop request, so the clip then
		// ends.
		tap(4, R.id.textView_song_name);
		tap(4, R.id.textView_song_name);
		idle(CLIP_MS);
		assertFalse(adapter.player.isPlaying());

		chooseSetAs(4, 4);
		// Stopping the screen clears a loop request made just before.
		controller.pause().stop();
		assertFalse(adapter.loopRequested);
	}
}
