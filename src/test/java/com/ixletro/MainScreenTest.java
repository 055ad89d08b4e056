package com.ixletro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.haloween.ssaadot.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Builds the main screen on Robolectric, the phone: its SD card is mounted, the storage and contacts
 * permissions are granted, and its media player is told that every clip lasts 10 s.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {
	/**
	 * PlaybackTest's numbers rest on this length: 5500 ms in gives 50% and 0:05.
	 */
	static final int CLIP_MS = 10000;
	ActivityController<MainActivity> controller;
	MainActivity main;

	@Before
	public void startMainScreen() {
		// Set before the screen is built, so clips prepared during start already get this length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Granted first, so the screen starts without asking; AdsAndPermissionsTest denies them
		// itself to check the asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// Runs work posted during start, such as the stub ads' failure callbacks.
		idle(0);
	}

	/** Lets the phone run for the given time, with the main thread's queued work. */
	static void idle(long millis) {
		// idleFor advances the clock and runs tasks due by then; idle then runs what those tasks
		// posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view of the list row that shows the given clip. */
	View row(int position, int viewId) {
		ListView list = (ListView) main.findViewById(R.id.listView_songs);
		// getChildAt counts only laid-out rows, hence the shift by the first visible position; a
		// row off screen gives null.
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(viewId);
	}

	void tap(int position, int viewId) {
		row(position, viewId).performClick();
		idle(0);
	}

	/** Taps the row's set-as image and picks an item of the Set-as dialog. */
	void chooseSetAs(int position, int item) {
		tap(position, R.id.imageView_set_as);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle(0);
	}
}
