/*
 * Represents a field-less proto3 message, so an instance carries nothing but the unknown fields
 * picked up while decoding. Its ADAPTER passes those bytes straight through. Decode stores every
 * tag as unknown, encode writes them back in both writer directions, and encodedSize is their byte
 * count. Two instances are equal exactly when their unknown bytes match.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CMDReboot(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CMDReboot, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; Kotlin callers use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CMDReboot) {
      return false
    }
    return unknownFields == other.unknownFields
  }

  /**
   * Computed on every call rather than memoised in the base-class field.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "CMDReboot{}"
  }

  fun copy(unknownFields: ByteString = this.unknownFields) = CMDReboot(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDReboot> = object : ProtoAdapter<CMDReboot>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDReboot::class, 
      "type.googleapis.com/connecter.CMDReboot", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(`value`: CMDReboot): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CMDReboot) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CMDReboot) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CMDReboot {
        // Every tag, whatever its number, is read as an unknown field and kept in the order it
        // arrived.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return CMDReboot(
          unknownFields = unknownFields
        )
      }

      // Since unknown fields are the message's only content, redacting discards all of it.
      override fun redact(`value`: CMDReboot): CMDReboot = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
