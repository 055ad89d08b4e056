// Stand-in (see README, stubs/): a Facebook Audience Network ad, under the obfuscated name the app calls.
package com.facebook.ads;

public interface a_2 {
}
