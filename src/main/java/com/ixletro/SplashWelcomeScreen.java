package com.ixletro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.haloween.ssaadot.R;

/**
 * Launcher screen. It shows the splash art, and SplashDelayThread opens the main screen two seconds
 * later.
 */
public class SplashWelcomeScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		new SplashDelayThread(this).start();
	}

	/**
	 * Called on the delay thread once the splash time is over.
	 */
	public void onSplashDelayFinished() {
		startActivity(new Intent(SplashWelcomeScreen.this, MainActivity.class));
		// Finishing drops the splash from the back stack, so back from the main screen leaves the
		// app.
		finish();
	}
}
