// Stand-in (see README, stubs/): there is no ad network here, so every AdMob load fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class NoNetwork {
    /** The error code of a load that found no ad to fill it. */
    static final int NO_FILL = 3;

    private NoNetwork() {
    }

    /** Answers a load on the main thread with the failure callback of the listener set by then. */
    static void fail(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onAdFailedToLoad(NO_FILL);
            }
        });
    }
}
