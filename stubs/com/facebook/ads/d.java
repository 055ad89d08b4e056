// Stand-in (see README, stubs/): the Facebook Audience Network ad settings, under the obfuscated name the app calls.
package com.facebook.ads;

import java.util.Collection;

public final class d {
    private d() {
    }

    /** Registers test device hashes; with no network there is nothing to tell. */
    public static void a(Collection<String> deviceHashes) {
    }
}
