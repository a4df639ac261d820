// Stand-in for the Tencent GDT ("Union") ad SDK (com.qq.e), which no registry serves. Ads never fill here:
// every load answers onNoAD (error 5004, "no fill") on the main thread, isValid is false, and show does nothing.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
