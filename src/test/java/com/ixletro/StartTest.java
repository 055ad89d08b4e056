/*
 * Runs the launch path: StartApp.startFromLauncher waits for the splash screen's delayed intent,
 * and the main screen built from that intent must list all 21 clips.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.haloween.ssaadot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherHandsOverToTheMainScreenListingTheBundledClips() throws Exception {
		// This blocks through the splash delay, polling for up to 10 s.
		Intent next = StartApp.startFromLauncher();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(21, ((ListView) main.findViewById(R.id.listView_songs)).getAdapter().getCount());
	}
}
