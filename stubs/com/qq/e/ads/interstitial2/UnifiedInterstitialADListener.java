// Stand-in for the Tencent GDT ("Union") ad SDK (com.qq.e), which no registry serves. Ads never fill here:
// every load answers onNoAD (error 5004, "no fill") on the main thread, isValid is false, and show does nothing.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
