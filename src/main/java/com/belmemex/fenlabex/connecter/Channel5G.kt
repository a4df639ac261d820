/*
 * Maps each named channel choice to the integer it has on the protobuf wire and back again.
 * ADAPTER encodes and decodes the enum through fromValue, and it uses Auto_5G as the proto3
 * default.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Channel5G(override val `value`: Int) : WireEnum {
    Auto_5G(0),

    CH36(1),

    CH40(2),

    CH44(3),

    CH48(4),

    CH52(5),

    CH56(6),

    CH60(7),

    CH64(8),

    CH149(9),

    CH153(10),

    CH157(11),

    CH161(12),

    CH165(13),
    ;

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<Channel5G> = object : EnumAdapter<Channel5G>(
            Channel5G::class,
            Syntax.PROTO_3,
            Auto_5G
        ) {
            // This delegates to the companion fromValue, so the adapter and direct callers share
            // one table and cannot disagree.
            override fun fromValue(`value`: Int): Channel5G? = Channel5G.fromValue(value)
        }

        /**
         * Returns null for any integer outside 0..13, for example 14 or -1, so an unrecognised
         * number from a peer never becomes a constant here.
         */
        @JvmStatic
        fun fromValue(`value`: Int): Channel5G? = when (value) {
            0 -> Auto_5G
            1 -> CH36
            2 -> CH40
            3 -> CH44
            4 -> CH48
            5 -> CH52
            6 -> CH56
            7 -> CH60
            8 -> CH64
            9 -> CH149
            10 -> CH153
            11 -> CH157
            12 -> CH161
            13 -> CH165
            else -> null
        }
    }
}
