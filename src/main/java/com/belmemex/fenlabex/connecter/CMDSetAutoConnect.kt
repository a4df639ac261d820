/*
 * Carries one on/off flag as a proto3 message and converts it to and from protobuf bytes. The
 * instance holds the flag plus any field bytes it did not recognise. The companion ADAPTER does
 * all sizing, writing and reading. equals, hashCode and copy all include those leftover bytes, so
 * two messages with the same flag but different unknown bytes are not equal.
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
import kotlin.DeprecationLevel
import okio.ByteString

class CMDSetAutoConnect(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val enable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDSetAutoConnect, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is CMDSetAutoConnect) return false
    if (unknownFields != other.unknownFields) return false
    if (enable != other.enable) return false
    return true
  }

  /**
   * super.hashCode caches the result, and 0 means it has not been computed yet. A message whose
   * hash really comes out as 0 therefore recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enable.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * enable is printed even when false, giving CMDSetAutoConnect{enable=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable=$enable"""
    return result.joinToString(prefix = "CMDSetAutoConnect{", separator = ", ", postfix = "}")
  }

  fun copy(enable: Boolean = this.enable, unknownFields: ByteString = this.unknownFields):
      CMDSetAutoConnect = CMDSetAutoConnect(enable, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetAutoConnect> = object : ProtoAdapter<CMDSetAutoConnect>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetAutoConnect::class, 
      "type.googleapis.com/connecter.CMDSetAutoConnect", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetAutoConnect): Int {
        var size = value.unknownFields.size
        // false is the proto3 default and is never written. true costs 2 bytes: one for the tag-1
        // varint key and one for the value. So, without unknown fields, the size is 2 or 0.
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetAutoConnect) {
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first places them
      // after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CMDSetAutoConnect) {
        writer.writeBytes(value.unknownFields)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
      }

      override fun decode(reader: ProtoReader): CMDSetAutoConnect {
        var enable: Boolean = false
        // forEachTag returns the bytes of every tag sent to readUnknownField. If tag 1 appears
        // twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetAutoConnect(
          enable = enable,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields and keeps enable.
      override fun redact(value: CMDSetAutoConnect): CMDSetAutoConnect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
