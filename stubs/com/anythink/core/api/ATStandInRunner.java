// Stand-in for the AnyThink/TopOn ad SDK (com.anythink), which no registry serves. Ads never fill here:
// every load answers "no fill" through the listener (AdError code "4001"), isAdReady is false, and show does nothing.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in's "no fill" answer on the main thread, as the SDK answers asynchronously. */
public final class ATStandInRunner {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static AdError noFill() {
        return AdError.noFill();
    }
}
