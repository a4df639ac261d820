/*
 * Maps integer wire values 0 to 11 to enum constants, with 0 as the proto3 default. ADAPTER writes
 * a constant as its value and reads it back through fromValue.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Channel24G(
    override val `value`: Int,
) : WireEnum {
    /**
     * Value 0 is the default that EnumAdapter receives, so it is the identity value a proto3 field
     * of this type falls back to.
     */
    Auto_24G(0),
    CH1(1),
    CH2(2),
    CH3(3),
    CH4(4),
    CH5(5),
    CH6(6),
    CH7(7),
    CH8(8),
    CH9(9),
    CH10(10),
    CH11(11),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Channel24G> = object : EnumAdapter<Channel24G>(
                Channel24G::class,
                Syntax.PROTO_3,
                Auto_24G
        ) {
            override fun fromValue(value: Int): Channel24G? = Channel24G.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Channel24G? = when (value) {
            0 -> Auto_24G
            1 -> CH1
            2 -> CH2
            3 -> CH3
            4 -> CH4
            5 -> CH5
            6 -> CH6
            7 -> CH7
            8 -> CH8
            9 -> CH9
            10 -> CH10
            11 -> CH11
            else -> null
        }
    }
}
