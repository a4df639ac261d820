/*
 * Stand-in for com.github.druk rx2dnssd's BonjourService (the library drives a native mDNS daemon through JNI and
 * can't run on the JVM host): one found, resolved or queried DNS-SD service, with the members the app reads.
 */
package com.github.druk.rx2dnssd

class BonjourService(
    val serviceName: String,
    val regType: String,
    val domain: String,
    val isLost: Boolean = false,
    val hostname: String? = null,
    val port: Int = 0,
    val txtRecords: Map<String, String> = emptyMap(),
) {
    override fun toString() =
        "BonjourService{serviceName=$serviceName, regType=$regType, domain=$domain, lost=$isLost, host=$hostname:$port, txt=$txtRecords}"
}
