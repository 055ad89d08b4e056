// Stand-in (see README, stubs/): the Facebook Audience Network banner size, under the obfuscated name the app calls.
package com.facebook.ads;

public final class e {
    /** The size the app asks for. */
    public static final e c = new e();

    private e() {
    }
}
