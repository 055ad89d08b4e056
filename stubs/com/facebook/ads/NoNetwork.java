// Stand-in (see README, stubs/): there is no ad network here, so every Facebook Audience Network load fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class NoNetwork {
    private NoNetwork() {
    }

    /** Answers a load on the main thread with the failure callback of the listener set by then. */
    static void fail(final Ad ad, final Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onError(ad, new AdError());
            }
        });
    }
}
