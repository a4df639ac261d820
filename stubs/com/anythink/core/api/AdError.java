// Stand-in for the AnyThink/TopOn ad SDK (com.anythink), which no registry serves. Ads never fill here:
// every load answers "no fill" through the listener (AdError code "4001"), isAdReady is false, and show does nothing.
package com.anythink.core.api;

public class AdError {
    public static final String NO_FILL = "4001";
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    static AdError noFill() {
        return new AdError(NO_FILL, "No fill, offer is empty!");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
