// Stand-in (see README, stubs/): the Facebook Audience Network banner view.
// No network: every load fails, and the view never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Always fails here; the real loadAd can load.
     */
    public void loadAd() {
        NoNetwork.fail(this, () -> adListener);
    }
}
