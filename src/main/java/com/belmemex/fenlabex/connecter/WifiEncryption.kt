/*
 * Lists Wi-Fi encryption modes with their proto3 numbers, and maps numbers to constants and back
 * through a Wire enum adapter.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class WifiEncryption(
  override val `value`: Int,
) : WireEnum {
  None(0),
  OWE(1),
  PSK(2),
  PSK_MIXED(3),
  SAE(4),
  PSK2(5),
  SAE_MIXED(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WifiEncryption> = object : EnumAdapter<WifiEncryption>(
      WifiEncryption::class,
      Syntax.PROTO_3,
      None
    ) {
      // Delegates to the companion lookup. None is given above as the proto3 identity value.
      override fun fromValue(`value`: Int): WifiEncryption? = WifiEncryption.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): WifiEncryption? = when (value) {
      0 -> None
      1 -> OWE
      2 -> PSK
      3 -> PSK_MIXED
      4 -> SAE
      5 -> PSK2
      6 -> SAE_MIXED
      else -> null
    }
  }
}
