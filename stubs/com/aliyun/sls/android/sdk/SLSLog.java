// Stand-in for the Aliyun SLS Android SDK (com.aliyun.sls.android.sdk), which no registry serves.
// Switch for the SDK's own logcat output: once enabled, LOGClient logs each post it stores.
package com.aliyun.sls.android.sdk;

public final class SLSLog {
    private static volatile boolean enabled = false;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    static boolean isEnabled() {
        return enabled;
    }
}
