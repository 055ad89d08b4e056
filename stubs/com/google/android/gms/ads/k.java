// Stand-in (see README, stubs/): the AdMob interstitial, under the obfuscated name the app calls.
// No network: every load fails, so it is never loaded and never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private a_2 adListener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        adListener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        NoNetwork.fail(() -> adListener);
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
