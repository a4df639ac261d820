/*
 * Models an empty proto3 message with no declared fields, so an instance holds only the unknown
 * fields read from the wire. The companion ADAPTER does all encoding and decoding. Decode routes
 * every tag into unknownFields, both encode methods write those bytes back unchanged, and
 * encodedSize reports their length. A decode followed by an encode therefore yields the same
 * bytes.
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

class CDMDisconnect(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CDMDisconnect, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and always throws, so make changed instances through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CDMDisconnect) {
      return false
    }
    return unknownFields == other.unknownFields
  }

  /**
   * Not memoised like the hashes of the messages with fields, since its only input is the
   * unknownFields hash.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "CDMDisconnect{}"
  }

  fun copy(unknownFields: ByteString = this.unknownFields) = CDMDisconnect(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CDMDisconnect> = object : ProtoAdapter<CDMDisconnect>(
      FieldEncoding.LENGTH_DELIMITED, 
      CDMDisconnect::class, 
      "type.googleapis.com/connecter.CDMDisconnect", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(`value`: CDMDisconnect): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CDMDisconnect) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CDMDisconnect) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CDMDisconnect {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return CDMDisconnect(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown fields, leaving an instance equal to a fresh CDMDisconnect().
      override fun redact(`value`: CDMDisconnect): CDMDisconnect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
