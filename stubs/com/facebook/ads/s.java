// Stand-in (see README, stubs/): the Facebook Audience Network interstitial, under the obfuscated name the app calls.
// No network: every load fails, so it is never loaded and never shown.
package com.facebook.ads;

import android.content.Context;

public class s implements a_2 {
    private v adListener;

    public s(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(v listener) {
        adListener = listener;
    }

    /** Loads an ad. */
    public void a() {
        NoNetwork.fail(this, () -> adListener);
    }

    /** Destroys the interstitial. */
    public void b() {
    }

    /** Whether an ad is loaded. */
    public boolean c() {
        return false;
    }

    /** Shows the loaded ad. */
    public void d() {
    }
}
