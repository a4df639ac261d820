// Stand-in for the old AndroidUtilCode (com.blankj.utilcode.utils), which no registry serves.
// Short toasts; one toast at a time (a new one cancels the one still showing), posted to the
// main thread when called from elsewhere.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils() {
    }

    public static void showShortToast(final Context context, final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, text, Toast.LENGTH_SHORT);
        } else {
            MAIN.post(() -> show(context, text, Toast.LENGTH_SHORT));
        }
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), text, duration);
        current.show();
    }
}
