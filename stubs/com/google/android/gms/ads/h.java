// Stand-in (see README, stubs/): the AdMob banner view, under the obfuscated name the app calls.
// No network: every load fails, and the view never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class h extends View {
    private a_2 adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        adListener = listener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        NoNetwork.fail(() -> adListener);
    }

    /** Destroys the banner. */
    public void c() {
    }
}
