// Stand-in (see README, stubs/): the AdMob ad size.
package com.google.android.gms.ads;

public final class AdSize {
    /** The size the app asks for. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
