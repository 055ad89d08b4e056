/*
 * Sleeps two seconds on its own thread, then calls onSplashDelayFinished on that same thread; an
 * interrupt skips the call.
 */
package com.ixletro;

class SplashDelayThread extends Thread {
	final SplashWelcomeScreen splashScreen;
	SplashDelayThread(SplashWelcomeScreen splashScreen) {
		this.splashScreen = splashScreen;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			this.splashScreen.onSplashDelayFinished();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
