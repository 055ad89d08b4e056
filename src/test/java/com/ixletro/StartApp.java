package com.ixletro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.haloween.ssaadot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher does, with Robolectric as the phone: the splash screen, then
 * the main screen from the intent that the splash sends. Prints the titles that the list shows and
 * saves the main screen as target/screen.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The phone's media player is told how long a clip lasts.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, startFromLauncher()).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listView_songs);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with no convert view builds every row, so clips off screen are printed too.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.textView_song_name)).getText());
		}

		View screen = main.getWindow().getDecorView();
		// Relies on the NATIVE graphics mode above; Robolectric's legacy mode draws no real
		// pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// target/ must already exist, as FileOutputStream creates no folders.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved the main screen as target/screen.png");
	}

	/** Creates the launcher activity and returns the intent that it sends once its delay is over. */
	static Intent startFromLauncher() throws InterruptedException {
		SplashWelcomeScreen splash = Robolectric.setupActivity(SplashWelcomeScreen.class);
		// The splash hands over from its own thread in real time, so this polls every 100 ms for
		// up to 10 s.
		for (int waited = 0; waited < 10000; waited += 100) {
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				// Runs what the splash queued on the main looper before the caller builds the next
				// screen.
				shadowOf(Looper.getMainLooper()).idle();
				return next;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("The splash screen started nothing");
	}
}
