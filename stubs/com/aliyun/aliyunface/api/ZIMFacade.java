// Stand-in for Aliyun real-person verification (the face SDK, com.aliyun.aliyunface), which no registry serves.
// No camera flow or server is reached and it never certifies anyone: verify answers code 1003 ("user cancelled").
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZIMFacade {
    private static boolean installed;

    public static void install(Context context) {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }

    /** The device meta info as the SDK gives it: a JSON string. */
    public static String getMetaInfos(Context context) {
        // Most fields are fixed or empty here, unlike the real SDK, which gathers them from the
        // device.
        return "{\"apdidToken\":\"\",\"appName\":\"" + context.getPackageName() + "\",\"appVersion\":\"\","
                + "\"bioMetaInfo\":\"stand-in\",\"deviceModel\":\"" + Build.MODEL + "\",\"deviceType\":\"android\","
                + "\"osVersion\":\"" + Build.VERSION.RELEASE + "\",\"zimVer\":\"stand-in\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = ZIMResponse.CODE_USER_CANCELLED;
        response.reason = "Z1008";
        response.msg = "verification is not available in this build";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
