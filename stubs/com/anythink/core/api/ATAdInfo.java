// Stand-in for the AnyThink/TopOn ad SDK (com.anythink), which no registry serves. Ads never fill here:
// every load answers "no fill" through the listener (AdError code "4001"), isAdReady is false, and show does nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
