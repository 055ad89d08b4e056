// Stand-in (see README, stubs/): the Facebook Audience Network interstitial listener, under the obfuscated name the app calls.
package com.facebook.ads;

/** c(ad) when the interstitial is shown, d(ad) when it is closed. */
public interface v extends c {
    void c(a_2 ad);

    void d(a_2 ad);
}
