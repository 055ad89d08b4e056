/*
 * Robolectric tests of the options page and the main-screen buttons around it. Each test taps the
 * options button on MainScreenTest's main screen and builds OptionsPage from the intent the main
 * screen recorded, because Robolectric records started activities instead of launching them.
 * Values the page saves are read back through the static MainActivity.optionsPrefs, which the main
 * screen applies again when it resumes.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.haloween.ssaadot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OptionsTest extends MainScreenTest {

	/** Taps the options button and builds the page from the intent that the main screen sends. */
	private ActivityController<OptionsPage> openOptions() {
		main.findViewById(R.id.imageView_options).performClick();
		idle(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(OptionsPage.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so listeners and saved values are in place before
		// a test taps.
		return Robolectric.buildActivity(OptionsPage.class, intent).setup();
	}

	private Intent tapOnOptionsPage(OptionsPage page, int viewId) {
		page.findViewById(viewId).performClick();
		// Each call takes the next recorded intent, so taps are checked in order; null means the
		// tap started nothing.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void optionsButtonOpensThePageAndIsOffFor1200Ms() {
		tap(0, R.id.textView_song_name);
		// The start counts one click and the tap a second; opening options leaves the count at 1,
		// and the button stays disabled until 1200 ms have passed.
		assertEquals(2, MainActivity.clickCountPrefs.getInt("no_of_clicked", 0));
		openOptions();
		assertFalse(main.optionsButton.isEnabled());
		assertEquals(1, MainActivity.clickCountPrefs.getInt("no_of_clicked", 0));
		idle(1200);
		assertTrue(main.optionsButton.isEnabled());
	}

	@Test
	public void loopCheckboxStartsFromTheSavedOptionAndSavesEachChange() {
		CheckBox loop = (CheckBox) openOptions().get().findViewById(R.id.checkBox_play_loop);
		// Nothing is saved yet in a new test, so the box starts unchecked.
		assertFalse(loop.isChecked());
		loop.performClick();
		assertTrue(MainActivity.optionsPrefs.getBoolean("play_in_loop", false));

		// Reopening builds a new page, which must read the saved value rather than keep the old
		// page's state.
		CheckBox reopened = (CheckBox) openOptions().get().findViewById(R.id.checkBox_play_loop);
		assertTrue(reopened.isChecked());
		reopened.performClick();
		assertFalse(MainActivity.optionsPrefs.getBoolean("play_in_loop", true));
	}

	@Test
	public void volumeBarSavesEachStepAndTheMainScreenAppliesItOnReturn() {
		ActivityController<OptionsPage> options = openOptions();
		SeekBar volume = (SeekBar) options.get().findViewById(R.id.seekBar_volume_up_down);
		// The bar runs from 0 to 10, with 4 when nothing is saved; step 7 becomes volume 0.7 on
		// the shared player.
		assertEquals(10, volume.getMax());
		assertEquals(4, volume.getProgress());
		volume.setProgress(7);
		assertEquals(7, MainActivity.optionsPrefs.getInt("app_volume", 0));
		assertEquals(0.7f, shadowOf(MainActivity.playerAdapter.player).getLeftVolume(), 0.001f);

		// Resetting the player first shows that the 0.7 seen after resume comes from the saved
		// value being applied again, not from the earlier seek.
		MainActivity.playerAdapter.player.setVolume(1f, 1f);
		// Pausing main, destroying the page and resuming main replays a return from the options
		// page.
		controller.pause();
		options.pause().stop().destroy();
		controller.resume();
		assertEquals(0.7f, shadowOf(MainActivity.playerAdapter.player).getLeftVolume(), 0.001f);
	}

	@Test
	public void privacyTextIsATappableLink() {
		TextView privacy = (TextView) openOptions().get().findViewById(R.id.tv_privacy);
		// The text must carry a URLSpan and use LinkMovementMethod; without the movement method
		// the span would show but ignore taps.
		URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
		assertEquals("https://example.com/privacy", links[0].getURL());
		assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void linksShareTheAppRateItAndOpenTheStore() {
		OptionsPage page = openOptions().get();
		// Sharing goes through a chooser whose wrapped send intent carries plain text with the app
		// name and the store details path.
		Intent chooser = tapOnOptionsPage(page, R.id.relativeLayout_share_app);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Halloween Sounds"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.haloween.ssaadot"));

		// Rate builds its URI from the package name, while more-apps and recommended read string
		// resources, so only those two are compared with getString.
		assertEquals("market://details?id=com.haloween.ssaadot",
				tapOnOptionsPage(page, R.id.relativeLayout_rate_app).getDataString());
		assertEquals(page.getString(R.string.more_apps_link),
				tapOnOptionsPage(page, R.id.relativeLayout_more_free_apps).getDataString());
		Intent recommended = tapOnOptionsPage(page, R.id.relativeLayout_recommended_app);
		assertEquals(Intent.ACTION_VIEW, recommended.getAction());
		assertEquals(page.getString(R.string.recommended_app_link), recommended.getDataString());
	}

	@Test
	public void ringtoneButtonOpensTheSoundSettings() {
		// The ringtone button is on the main screen, not the options page, and its tap opens the
		// system sound settings.
		main.findViewById(R.id.imageView_ringtone).performClick();
		assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
	}
}
