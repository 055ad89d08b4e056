// Stand-in (see README, stubs/): the Facebook Audience Network banner size.
package com.facebook.ads;

public final class AdSize {
    /** The size the app asks for. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
