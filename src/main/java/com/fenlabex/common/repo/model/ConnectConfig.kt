/*
 * Models a rule-based proxy client config and keeps JSON text in that shape. ConnectConfig's
 * fields use underscores, and @SerializedName maps them to the hyphenated JSON keys for Gson, so
 * JSON shaped like the templates below lines up with its fields. Both templates share one DNS
 * block and one rule list and differ only in how the PROXY group picks a member. Neither template
 * has a proxies list or a log-level key.
 */
package com.fenlabex.common.repo.model

import com.google.gson.annotations.SerializedName

/**
 * Only fields with defaults (mode and the nullable ones) can be left out when built in Kotlin;
 * dns, rules, log_level and proxy_groups must always be passed.
 */
data class ConnectConfig(
    val dns: DNS,
    val rules: MutableList<String>,
    @SerializedName("allow-lan")
    var allow_lan: Boolean? = null,
    @SerializedName("external-controller")
    var external_controller: String? = null,
    @SerializedName("log-level")
    var log_level: String,
    var mode: String = "rule",
    var port: Int? = null,
    @SerializedName("socks-port")
    var socks_port: Int? = null,
    var proxies: MutableList<Proxy>? = null,
    @SerializedName("proxy-groups")
    val proxy_groups: MutableList<ProxyGroups>
)

/**
 * Sample single proxy entry of type ss with UDP on; trimIndent strips the indentation shared by
 * every line.
 */
val testProxyConfig = """
    {
      "cipher": "chacha20-ietf-poly1305",
      "name": "ss1",
      "password": "YOUR_PROXY_PASSWORD",
      "port": 46261,
      "server": "203.0.113.10",
      "type": "ss",
      "udp": true
    }    
""".trimIndent()

val defaultConnectBaseConfigAuto: String = """
    {
      "dns": {
        "enable": true,
        "ipv6": false,
        "use-hosts": true,
        "nameserver": [
          "223.5.5.5",
          "119.29.29.29",
          "8.8.4.4",
          "1.0.0.1",
          "dhcp://system"
        ],
        "fallback-filter": {
          "geoip": false,
          "geoip-code": ""
        },
        "enhanced-mode": "fake-ip",
        "fake-ip-range": "28.0.0.0/8",
        "fake-ip-filter": [
          "+.stun.*.*",
          "+.stun.*.*.*",
          "+.stun.*.*.*.*",
          "+.stun.*.*.*.*.*",
          "lens.l.google.com",
          "*.n.n.srv.nintendo.net",
          "+.stun.playstation.net",
          "xbox.*.*.microsoft.com",
          "*.*.xboxlive.com",
          "*.msftncsi.com",
          "*.msftconnecttest.com",
          "*.mcdn.bilivideo.cn",
          "WORKGROUP"
        ],
        "default-nameserver": [
          "223.5.5.5",
          "119.29.29.29",
          "8.8.4.4",
          "1.0.0.1"
        ]
      },
      "mode": "rule",
      "proxy-groups": [
        {
          "name": "PROXY",
          "type": "url-test",
          "url": "https://connect.rom.miui.com/generate_204",
          "interval": 300,
          "tolerance": 120
        }
      ],
      "rules": [
        "GEOIP,CN,PROXY",
        "MATCH,DIRECT"
      ]
    }
""".trimIndent()

/**
 * Same as the auto template, except that PROXY is a select group with no URL or interval, so its
 * member is chosen rather than measured.
 */
val defaultConnectBaseConfigSelect: String = """
    {
      "dns": {
        "enable": true,
        "ipv6": false,
        "use-hosts": true,
        "nameserver": [
          "223.5.5.5",
          "119.29.29.29",
          "8.8.4.4",
          "1.0.0.1",
          "dhcp://system"
        ],
        "fallback-filter": {
          "geoip": false,
          "geoip-code": ""
        },
        "enhanced-mode": "fake-ip",
        "fake-ip-range": "28.0.0.0/8",
        "fake-ip-filter": [
          "+.stun.*.*",
          "+.stun.*.*.*",
          "+.stun.*.*.*.*",
          "+.stun.*.*.*.*.*",
          "lens.l.google.com",
          "*.n.n.srv.nintendo.net",
          "+.stun.playstation.net",
          "xbox.*.*.microsoft.com",
          "*.*.xboxlive.com",
          "*.msftncsi.com",
          "*.msftconnecttest.com",
          "*.mcdn.bilivideo.cn",
          "WORKGROUP"
        ],
        "default-nameserver": [
          "223.5.5.5",
          "119.29.29.29",
          "8.8.4.4",
          "1.0.0.1"
        ]
      },
      "mode": "rule",
      "proxy-groups": [
        {
          "name": "PROXY",
          "type": "select"
        }
      ],
      "rules": [
        "GEOIP,CN,PROXY",
        "MATCH,DIRECT"
      ]
    }    
""".trimIndent()
