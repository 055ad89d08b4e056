// Stand-in (see README, stubs/): a Facebook Audience Network ad error.
package com.facebook.ads;

public final class AdError {
    AdError() {
    }
}
