// Stand-in (see README, stubs/): the AdMob ad listener, under the obfuscated name the app calls.
package com.google.android.gms.ads;

/** Ad events: a(errorCode) when a load fails, b() when an ad loads, c() when an ad closes. */
public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }
}
