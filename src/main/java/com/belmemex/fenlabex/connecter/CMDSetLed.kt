/*
 * Defines an immutable proto3 message that carries one boolean as field 1, and the ProtoAdapter
 * that sizes, writes, reads and redacts it. Decoding collects any tags other than 1 into
 * unknownFields, and both encode paths write those bytes back out. The adapter skips the field
 * when it is false, so a false value and a missing field produce the same bytes. Because equals
 * and hashCode include the preserved unknown bytes, two messages with the same flag can still
 * differ.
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
import okio.ByteString

class CMDSetLed(enable: Boolean = false, unknownFields: ByteString = ByteString.EMPTY) : 
  Message<CMDSetLed, Nothing>(ADAPTER, unknownFields)  {
  /**
   * OMIT_IDENTITY matches the adapter below: false is the proto3 default and is never written, and
   * a message without tag 1 decodes to false.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val enable: Boolean = enable

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CMDSetLed) return false
    if (unknownFields != other.unknownFields) return false
    return enable == other.enable
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // example, with an unknown-bytes hash h and enable true, the result is h * 37 + 1231, since
    // Boolean.hashCode is 1231 for true.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enable.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable=$enable"""
    return result.joinToString(prefix = "CMDSetLed{", separator = ", ", postfix = "}")
  }

  fun copy(enable: Boolean = this.enable, unknownFields: ByteString = this.unknownFields): CMDSetLed =
      CMDSetLed(enable, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetLed> = object : ProtoAdapter<CMDSetLed>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetLed::class, 
      "type.googleapis.com/connecter.CMDSetLed", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetLed): Int {
        var size = value.unknownFields.size
        // When true, this adds 2 bytes: one key byte for field 1 as a varint and one byte for the
        // value.
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetLed) {
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CMDSetLed) {
        // ReverseProtoWriter fills from the end backwards, so writing the unknown bytes first
        // places them after field 1, the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
      }

      override fun decode(reader: ProtoReader): CMDSetLed {
        var enable: Boolean = false
        // forEachTag walks every tag to the end of the message and returns the bytes kept by
        // readUnknownField. If tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetLed(
          enable = enable,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are stripped, because enable is not marked as redacted.
      override fun redact(value: CMDSetLed): CMDSetLed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
