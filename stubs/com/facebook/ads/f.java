// Stand-in (see README, stubs/): the Facebook Audience Network banner view, under the obfuscated name the app calls.
// No network: every load fails, and the view never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class f extends View implements a_2 {
    private c adListener;

    public f(Context context, String placementId, e size) {
        super(context);
    }

    public void setAdListener(c listener) {
        adListener = listener;
    }

    /** Loads an ad. */
    public void a() {
        NoNetwork.fail(this, () -> adListener);
    }
}
