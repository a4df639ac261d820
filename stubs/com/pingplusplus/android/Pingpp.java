// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no registry serves. No payment channel
// is reached: createPayment only records the charge; the real SDK reports through onActivityResult of the
// calling activity, and here nothing is reported, so the payment stays unpaid.
package com.pingplusplus.android;

import android.app.Activity;

public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0xFFFF01;
    private static volatile String lastCharge;
    private static volatile int paymentCount;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        lastCharge = charge;
        paymentCount++;
    }

    /** The charge JSON of the last createPayment call (null if none). */
    public static String getLastCharge() {
        return lastCharge;
    }

    public static int getPaymentCount() {
        return paymentCount;
    }
}
