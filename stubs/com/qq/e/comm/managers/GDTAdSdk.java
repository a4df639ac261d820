// Stand-in for the Tencent GDT ("Union") ad SDK (com.qq.e), which no registry serves. Ads never fill here:
// every load answers onNoAD (error 5004, "no fill") on the main thread, isValid is false, and show does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static boolean inited;

    public static void init(Context context, String appId) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
