/*
 * Defines an immutable proto3 message with an integer code and a text msg, together with the
 * ProtoAdapter that sizes, writes, reads and redacts it. All encoding goes through ADAPTER. Its
 * size and both encode paths skip a field that holds 0 or "", and decode starts from those same
 * defaults, so an omitted field reads back as its default. Tags the adapter does not recognise are
 * captured in unknownFields on decode and written back unchanged on encode. copy is the way to
 * derive a changed message.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Reply to RebootRouter (proto3). Fields left at their default (code 0, msg "") are omitted from
 * the wire.
 */
class RebootResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val code: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val msg: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RebootResponse, Nothing>(ADAPTER, unknownFields) {


  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers use copy() instead of a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RebootResponse) return false
    // Unknown fields take part in equality, so two messages with the same code and msg but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class; 0 means "not yet computed", so a message whose hash
    // really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with code 1 and msg "", the result is unknownFields.hashCode() * 37 + 1, then
      // times 37 plus 0, since an empty string hashes to 0. Int arithmetic wraps on overflow
      // rather than failing.
      result = result * 37 + code.hashCode()
      result = result * 37 + msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "code=$code"
    // Every field is printed, defaults included, so an empty message still shows code=0. msg
    // passes through sanitize first, while code is printed as is.
    result += "msg=${sanitize(msg)}"
    return result.joinToString(prefix = "RebootResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, so copy(code = 5) keeps msg and
   * unknownFields. redact builds its result the same way.
   */
  fun copy(
    code: Int = this.code,
    msg: String = this.msg,
    unknownFields: ByteString = this.unknownFields,
  ): RebootResponse = RebootResponse(code, msg, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field to Java callers. Every instance also receives
    // this same adapter through the Message constructor.
    @JvmField
    val ADAPTER: ProtoAdapter<RebootResponse> = object :
        ProtoAdapter<RebootResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RebootResponse::class,
      "type.googleapis.com/connecter.RebootResponse",
      Syntax.PROTO_3,
      null,
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(`value`: RebootResponse): Int {
        // The count starts with the raw byte count of unknownFields because both encode paths
        // write those bytes verbatim.
        var size = value.unknownFields.size
        // Size must skip exactly the same default values that encode skips, or the length prefix
        // will not match the bytes written.
        if (value.code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
        // Example: code 0 and msg "hi" count only tag 2, which costs one key byte, one length byte
        // and two UTF-8 bytes, 4 bytes in all.
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RebootResponse) {
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        // Unknown fields go after the known tags, which is the same final order the reverse writer
        // produces.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written in the opposite order:
      // unknown fields first, then tag 2, then tag 1.
      override fun encode(writer: ReverseProtoWriter, `value`: RebootResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): RebootResponse {
        // These defaults match what encode omits, so a missing tag decodes to 0 or "". If a tag
        // repeats, the later value overwrites the earlier one.
        var code: Int = 0
        var msg: String = ""
        // Tags other than 1 and 2 are kept as unknown fields, so re-encoding preserves them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RebootResponse(
          code = code,
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; code and msg carry no redaction marker and stay as they
      // are.
      override fun redact(`value`: RebootResponse): RebootResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
