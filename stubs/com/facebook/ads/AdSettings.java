// Stand-in (see README, stubs/): the Facebook Audience Network ad settings.
package com.facebook.ads;

import java.util.Collection;

public final class AdSettings {
    private AdSettings() {
    }

    /** Registers test device hashes; with no network there is nothing to tell. */
    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
