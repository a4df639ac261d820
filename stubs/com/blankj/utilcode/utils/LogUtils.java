// Stand-in for the old AndroidUtilCode (com.blankj.utilcode.utils), which no registry serves.
// Error logging to logcat under a tag made from the calling class and line.
package com.blankj.utilcode.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 2) {
            String cls = stack[2].getClassName();
            return cls.substring(cls.lastIndexOf('.') + 1) + ":" + stack[2].getLineNumber();
        }
        return "LogUtils";
    }
}
