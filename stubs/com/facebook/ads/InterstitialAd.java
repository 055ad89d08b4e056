// Stand-in (see README, stubs/): the Facebook Audience Network interstitial.
// No network: every load fails, so it is never loaded and never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        NoNetwork.fail(this, () -> adListener);
    }

    public void destroy() {
    }

    /**
     * Always false here; the real one turns true once loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded, nothing shows. */
    public boolean show() {
        return false;
    }
}
