/*
 * Represents a proto3 message with a port-up flag and a speed string, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding reads tags into locals and builds one
 * instance at the end. Unrecognized fields are kept as raw bytes in unknownFields, so re-encoding
 * writes them back. The class adds value equality, a cached hash, a readable string and copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.DeprecationLevel

class PortInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val isUp: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val speed: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PortInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers should use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PortInfo) return false
    // Retained unknown bytes count toward equality, so two messages with the same isUp and speed
    // can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (isUp != other.isUp) return false
    if (speed != other.speed) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. For isUp false, the
    // step adds 1237, which is Boolean.hashCode(false).
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isUp.hashCode()
      result = result * 37 + speed.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "isUp=$isUp"
    // Both fields are always printed, even at their defaults. speed is passed through sanitize
    // first.
    result += "speed=${sanitize(speed)}"
    return result.joinToString(prefix = "PortInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    isUp: Boolean = this.isUp,
    speed: String = this.speed,
    unknownFields: ByteString = this.unknownFields,
  ): PortInfo = PortInfo(isUp, speed, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PortInfo> = object : ProtoAdapter<PortInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PortInfo::class, 
      "type.googleapis.com/connecter.PortInfo", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: PortInfo): Int {
        var size = value.unknownFields.size
        // Proto3 default values are skipped. isUp true adds 2 bytes (a one-byte tag and a one-byte
        // value), while PortInfo() with no unknown bytes sizes to 0.
        if (value.isUp) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isUp)
        if (value.speed != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.speed)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PortInfo) {
        if (value.isUp) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isUp)
        if (value.speed != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.speed)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PortInfo) {
        // ReverseProtoWriter fills from the end, so fields are written in reverse order. This
        // matches the byte layout of the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.speed != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.speed)
        if (value.isUp) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isUp)
      }

      override fun decode(reader: ProtoReader): PortInfo {
        // Starting at the defaults means fields missing from the input decode as false and "".
        var isUp = false
        var speed = ""
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. If a tag repeats, the value read last
          // wins, and unknown tags are kept for endMessageAndGetUnknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> isUp = ProtoAdapter.BOOL.decode(reader)
            2 -> speed = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PortInfo(
          isUp = isUp,
          speed = speed,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction only drops unknown bytes; isUp and speed are kept as they are.
      override fun redact(value: PortInfo): PortInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
