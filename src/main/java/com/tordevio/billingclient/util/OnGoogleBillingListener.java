package com.tordevio.billingclient.util;

/**
 * Every callback has an empty body, so a subclass overrides only the events it cares about and
 * ignores the rest.
 */
public class OnGoogleBillingListener {
    /**
     * Starts as null; nothing in this class sets or reads it.
     */
    public String tag = null;

    /**
     * The client successfully connected to the Google Play service and is ready to be used
     *
     * @param isActiveSucc True if billing client is ready to be used.
     */
    public void onSetupSuccess(boolean isActiveSucc) {

    }

    /**
     * Called to notify that the billing client has been disconnected from the Google Play service.
     */
    public void onBillingServiceDisconnected() {

    }

    /**
     * after consumePurchase, should call them
     *
     * @param obfuscatedAccountId payload
     * @param consume             consume result
     */
    public void onConsumeSuccess(String obfuscatedAccountId, boolean consume) {

    }

    /**
     * Called with the result of acknowledging a purchase.
     *
     * @param acknow acknowledge result
     */
    public void onAcknowledgePurchaseSuccess(boolean acknow) {

    }

    /**
     * Called when a billing operation fails.
     *
     * @param mainTag   listener tag
     * @param errorCode error code
     * @param isSucess
     */
    public void onFail(GoogleBillingUtil.GoogleBillingListenerTag mainTag, int errorCode, boolean isSucess) {

    }

    /**
     * Unlike onFail, no error code is passed here, so overrides cannot tell failure causes apart.
     */
    public void onError(GoogleBillingUtil.GoogleBillingListenerTag mainTag, boolean isSucess) {
        
    }

}
