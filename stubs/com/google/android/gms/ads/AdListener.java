// Stand-in (see README, stubs/): the AdMob ad listener.
package com.google.android.gms.ads;

/** Ad events: onAdFailedToLoad when a load fails, onAdLoaded when an ad loads, onAdClosed when an ad closes. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
