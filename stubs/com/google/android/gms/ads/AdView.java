// Stand-in (see README, stubs/): the AdMob banner view.
// No network: every load fails, and the view never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Always fails, unlike AdMob's network request.
     */
    public void loadAd(AdRequest request) {
        NoNetwork.fail(() -> adListener);
    }

    public void destroy() {
    }
}
