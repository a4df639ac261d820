// Stand-in for the AnyThink/TopOn ad SDK (com.anythink), which no registry serves. Ads never fill here:
// every load answers "no fill" through the listener (AdError code "4001"), isAdReady is false, and show does nothing.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public final class ATSDK {
    private static boolean inited;

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    public static void initCustomMap(Map<String, Object> map) {
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> map) {
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /**
     * Returns a fixed string, not the version name that the library reports.
     */
    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        if (callback != null) callback.deviceInfo("{}");
    }
}
