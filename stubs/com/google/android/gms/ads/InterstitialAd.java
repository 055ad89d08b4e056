// Stand-in (see README, stubs/): the AdMob interstitial.
// No network: every load fails, so it is never loaded and never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        // Fixed false; AdMob reports a completed load.
        return false;
    }

    public void loadAd(AdRequest request) {
        NoNetwork.fail(() -> adListener);
    }

    public void show() {
    }
}
