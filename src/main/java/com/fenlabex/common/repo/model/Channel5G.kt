/*
 * Lists the 5 GHz channel choices: Auto plus fixed channels, each as a display string that pairs
 * the channel number with its frequency.
 */
package com.fenlabex.common.repo.model

enum class Channel5G(val channel5g: String) {
    Auto_5G("Auto"),
    CH36("36(5180 Mhz)"),
    CH40("40(5200 Mhz)"),
    CH44("44(5220 Mhz)"),
    CH48("48(5240 Mhz)"),
    CH52("52(5260 Mhz)"),
    CH56("56(5280 Mhz)"),
    CH60("60(5300 Mhz)"),
    CH64("64(5320 Mhz)"),

    /**
     * The list jumps from 64 to 149, so no channel between them is offered.
     */
    CH149("149(5745 Mhz)"),
    CH153("153(5765 Mhz)"),
    CH157("157(5785 Mhz)"),
    CH161("161(5805 Mhz)"),
    CH165("165(5825 Mhz)"),
}
