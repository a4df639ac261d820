/*
 * A lazily created, process-wide singleton that holds one ThirdPartLoginListener. Callers obtain
 * it through get() and register a listener. They then pass it a fragment to authorize, a context
 * to cancel with, and activity results.
 */
package com.belmemex.fenlabex.ui.login.huawei;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ThirdPartLogin {

    public static final int HW_LOGIN_CODE = 8888;

    /**
     * This field is volatile so that the double-checked locking in get() hands other threads a
     * fully constructed instance.
     */
    private static volatile ThirdPartLogin singleton = null;
    private ThirdPartLoginListener listener;

    public static ThirdPartLogin get() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from building two instances.
        if (singleton == null) {
            synchronized (ThirdPartLogin.class) {
                if (singleton == null) {
                    singleton = new ThirdPartLogin();
                }
            }
        }
        return singleton;
    }

    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    public void setThirdPartLoginListener(ThirdPartLoginListener listener) {
        this.listener = listener;
    }

    public void checkAuthorize(Fragment fragment) {
    }

    public void cancelAuthorization(Context context) {

    }

    public void onActivityResult(int requestCode, Intent data) {
    }
}
