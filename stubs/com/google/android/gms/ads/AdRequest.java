// Stand-in (see README, stubs/): an AdMob ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
