// Stand-in (see README, stubs/): the Facebook Audience Network ad listener, under the obfuscated name the app calls.
package com.facebook.ads;

/** a(ad) when an ad loads, a(ad, error) when a load fails, b(ad) when an ad is clicked. */
public interface c {
    void a(a_2 ad);

    void a(a_2 ad, b_2 error);

    void b(a_2 ad);
}
