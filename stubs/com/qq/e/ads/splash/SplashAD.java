// Stand-in for the Tencent GDT ("Union") ad SDK (com.qq.e), which no registry serves. Ads never fill here:
// every load answers onNoAD (error 5004, "no fill") on the main thread, isValid is false, and show does nothing.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noFill()));
    }

    public boolean isValid() {
        return false;
    }

    public void showFullScreenAd(ViewGroup container) {
    }
}
