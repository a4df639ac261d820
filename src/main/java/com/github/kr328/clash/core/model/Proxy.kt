/*
 * Describes one group member as the core reports it, and maps clash config type strings to the
 * Type enum, which also records whether a type is itself a group.
 */
package com.github.kr328.clash.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One proxy of a group as the core reports it. delay is the last health-check result in ms, 0
 * while untested; type tells a plain proxy from a group nested as a member.
 */
@Parcelize
data class Proxy(
    val name: String,
    val title: String,
    val subtitle: String,
    val type: Type,
    val delay: Int,
) : Parcelable {
    /**
     * group is true for the types that hold other proxies (Relay, Selector, Fallback, URLTest,
     * LoadBalance); Direct, Reject, the protocol types and Unknown are leaves.
     */
    enum class Type(val group: Boolean) {
        Direct(false),
        Reject(false),
        Shadowsocks(false),
        ShadowsocksR(false),
        Snell(false),
        Socks5(false),
        Http(false),
        Vmess(false),
        Trojan(false),
        Relay(true),
        Selector(true),
        Fallback(true),
        URLTest(true),
        LoadBalance(true),
        Unknown(false);

        /**
         * Matching ignores case, so "SS" and "ss" both give Shadowsocks; null or any unlisted
         * string gives Unknown, a leaf.
         */
        companion object {
            /** Maps a clash config type ("ss", "trojan", "select", "url-test" ...) to its Type. */
            fun fromConfigType(type: String?): Type = when (type?.lowercase()) {
                "direct" -> Direct
                "reject" -> Reject
                "ss" -> Shadowsocks
                "ssr" -> ShadowsocksR
                "snell" -> Snell
                "socks5" -> Socks5
                "http" -> Http
                "vmess" -> Vmess
                "trojan" -> Trojan
                "relay" -> Relay
                "select" -> Selector
                "fallback" -> Fallback
                "url-test" -> URLTest
                "load-balance" -> LoadBalance
                else -> Unknown
            }
        }
    }
}
