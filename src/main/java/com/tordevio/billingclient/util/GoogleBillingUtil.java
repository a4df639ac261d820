package com.tordevio.billingclient.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's wrapper over Google Play Billing: one instance, listeners kept per activity, the SKU lists to query.
 * This build carries no Play Billing library (the channel is "official", and PayManager's "google" channel does
 * nothing), so the client never becomes ready: build reports onSetupSuccess(false) and every Play operation
 * reports onFail(tag, BILLING_UNAVAILABLE, false). Nothing here can mark a purchase made.
 */
public class GoogleBillingUtil {
    /** BillingClient.BillingResponseCode.BILLING_UNAVAILABLE. */
    public static final int BILLING_UNAVAILABLE = 3;

    public enum GoogleBillingListenerTag {
        QUERY("query"),
        PURCHASE("purchase"),
        SETUP("setup"),
        COMSUME("comsume"),
        AcKnowledgePurchase("AcKnowledgePurchase"),
        HISTORY("history");

        public final String tag;

        GoogleBillingListenerTag(String tag) {
            this.tag = tag;
        }
    }

    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
    private static String[] inAppSKUS = new String[0];
    private static String[] subsSKUS = new String[0];

    private final Map<String, OnGoogleBillingListener> listeners = new HashMap<>();
    private boolean isReady = false;

    private GoogleBillingUtil() {
    }

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    /** Sets the SKU lists to query; a null list is kept as empty. */
    public static void setSkus(String[] inAppSKUS, String[] subsSKUS) {
        GoogleBillingUtil.inAppSKUS = inAppSKUS == null ? new String[0] : inAppSKUS.clone();
        GoogleBillingUtil.subsSKUS = subsSKUS == null ? new String[0] : subsSKUS.clone();
    }

    private static String keyOf(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }

    public GoogleBillingUtil addOnGoogleBillingListener(Activity activity, OnGoogleBillingListener listener) {
        if (listener != null) {
            listener.tag = keyOf(activity);
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void removeOnGoogleBillingListener(Activity activity) {
        synchronized (listeners) {
            listeners.remove(keyOf(activity));
        }
    }

    public void removeOnGoogleBillingListener(OnGoogleBillingListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    public boolean isReady() {
        return isReady;
    }

    /** Starts the billing client: with no Play Billing on this channel it never becomes ready. */
    public GoogleBillingUtil build(Activity activity) {
        isReady = false;
        for (OnGoogleBillingListener l : snapshot()) {
            l.onSetupSuccess(false);
        }
        return this;
    }

    public void queryInventorySubs(Activity activity) {
        fail(GoogleBillingListenerTag.QUERY);
    }

    public void queryInventoryInApp(Activity activity) {
        fail(GoogleBillingListenerTag.QUERY);
    }

    public void purchaseSubs(Activity activity, String skuId, String userId, String oldSkuId, String oldSkuPurchaseToken) {
        fail(GoogleBillingListenerTag.PURCHASE);
    }

    public void consumeAsync(Activity activity, String purchaseToken) {
        fail(GoogleBillingListenerTag.COMSUME);
    }

    private void fail(GoogleBillingListenerTag tag) {
        for (OnGoogleBillingListener l : snapshot()) {
            l.onFail(tag, BILLING_UNAVAILABLE, false);
        }
    }

    private List<OnGoogleBillingListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }
}
