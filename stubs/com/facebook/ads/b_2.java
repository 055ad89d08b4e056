// Stand-in (see README, stubs/): a Facebook Audience Network ad error, under the obfuscated name the app calls.
package com.facebook.ads;

public final class b_2 {
    b_2() {
    }
}
