// Stand-in (see README, stubs/): the AdMob ad size, under the obfuscated name the app calls.
package com.google.android.gms.ads;

public final class g {
    /** The size the app asks for. */
    public static final g g = new g();

    private g() {
    }
}
