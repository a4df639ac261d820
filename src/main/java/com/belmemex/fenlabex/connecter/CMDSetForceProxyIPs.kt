/*
 * Carries one repeated string field, ips, as a proto3 message under tag 1. The list is stored
 * through immutableCopyOf, and any unrecognised field bytes are kept beside it. The companion
 * ADAPTER sizes, encodes and decodes both the list and those leftover bytes. equals, hashCode,
 * toString and copy work from the same two values, so element order, duplicates and unknown bytes
 * all count toward equality.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class CMDSetForceProxyIPs(
  ips: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDSetForceProxyIPs, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val ips: List<String> = immutableCopyOf("ips", ips)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CMDSetForceProxyIPs) return false
    if (unknownFields != other.unknownFields) return false
    if (ips != other.ips) return false
    return true
  }

  /**
   * Caches in super.hashCode, with 0 meaning not yet computed. A hash that really equals 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ips.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, so the empty message prints as CMDSetForceProxyIPs{}.
    if (ips.isNotEmpty()) result += """ips=${sanitize(ips)}"""
    return result.joinToString(prefix = "CMDSetForceProxyIPs{", separator = ", ", postfix = "}")
  }

  fun copy(ips: List<String> = this.ips, unknownFields: ByteString = this.unknownFields):
      CMDSetForceProxyIPs = CMDSetForceProxyIPs(ips, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetForceProxyIPs> = object : ProtoAdapter<CMDSetForceProxyIPs>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetForceProxyIPs::class, 
      "type.googleapis.com/connecter.CMDSetForceProxyIPs", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetForceProxyIPs): Int {
        var size = value.unknownFields.size
        // Each element costs its own key byte, length varint and UTF-8 bytes. For example, ["ab"]
        // costs 1+1+2=4 bytes, and an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.ips)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetForceProxyIPs) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.ips)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown fields are written first to land after
      // tag 1.
      override fun encode(writer: ReverseProtoWriter, value: CMDSetForceProxyIPs) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.ips)
      }

      override fun decode(reader: ProtoReader): CMDSetForceProxyIPs {
        val ips = mutableListOf<String>()
        // Every tag-1 entry is appended in arrival order, including duplicates. All other tags are
        // collected as the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ips.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetForceProxyIPs(
          ips = ips,
          unknownFields = unknownFields
        )
      }

      // Keeps ips and drops only the unknown fields.
      override fun redact(value: CMDSetForceProxyIPs): CMDSetForceProxyIPs = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
