/*
 * String constants naming protocol types, a group of those that need network speed, and nested gts
 * transport variants.
 */
package com.fenlabex.common.repo.model

object Proto {
    const val auto = "auto"
    const val ssw = "SSW"
    const val ss = "SS"
    const val trojan = "Trojan"
    const val gts = "GTS"
    const val openvpn = "Openvpn"
    const val http = "HTTP"

    /**
     * Lists four of the seven top-level names, leaving out auto, Openvpn and HTTP.
     */
    val needNetworkSpeedTypes = arrayOf(Proto.gts, Proto.ss, Proto.ssw, Proto.trojan)

    object GtsProto {
        const val gtsTcp = "gts-tcp"
        const val gtsUdp = "gts-udp"
        const val gtsKcp = "gts-kcp"
    }
}
