// Stand-in for the AnyThink/TopOn ad SDK (com.anythink), which no registry serves. Ads never fill here:
// every load answers "no fill" through the listener (AdError code "4001"), isAdReady is false, and show does nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATStandInRunner;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void load() {
        final ATInterstitialListener l = listener;
        if (l != null) ATStandInRunner.post(() -> l.onInterstitialAdLoadFail(ATStandInRunner.noFill()));
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void show(Activity activity, String scenario) {
    }
}
