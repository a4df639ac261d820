/*
 * Lists two proxy modes with wire values 0 and 1. ADAPTER treats Intelligent as the proto3
 * default, and fromValue turns an int back into a mode.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ProxyMode(override val value: Int) : WireEnum {
    Intelligent(0),
    Global(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProxyMode> = object : EnumAdapter<ProxyMode>(
            ProxyMode::class,
            Syntax.PROTO_3,
            Intelligent
        ) {
            override fun fromValue(value: Int): ProxyMode? = ProxyMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ProxyMode? = when (value) {
            0 -> Intelligent
            1 -> Global
            else -> null
        }
    }
}
