/*
 * Holds a proto3 reply made of a numeric code, a message string and a count, plus any unrecognised
 * bytes, and converts it to and from the protobuf wire format through the companion's ADAPTER.
 * Encoding skips any field that equals its default (0 or the empty string). Decoding starts from
 * those same defaults and overwrites them as tags arrive, so an omitted field and a default field
 * read back as equal values. equals and hashCode cover the unknown bytes and all three fields;
 * toString prints only the three fields.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetOnlineRouterCountResponse(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: Int = 0,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val msg: String = "",
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOnlineRouterCountResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and the HIDDEN level keeps Kotlin callers from reaching it; use copy to
   * derive changed values instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOnlineRouterCountResponse) return false
    // Unknown bytes take part in equality, so two replies with the same three fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A value
    // whose real hash is 0 is therefore recomputed on every call, which costs time but does not
    // change the result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + its hash, and Int overflow wraps silently. For
      // example, a running value of 1 with code 2 gives 39, and a msg hash of m then gives 1443 +
      // m.
      result = result * 37 + code.hashCode()
      result = result * 37 + msg.hashCode()
      result = result * 37 + count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // Only msg goes through sanitize; the two integers are printed as they are.
    result += """msg=${sanitize(msg)}"""
    result += """count=$count"""
    return result.joinToString(prefix = "GetOnlineRouterCountResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(count = 5) changes only count and keeps
   * code, msg and the unknown bytes.
   */
  public fun copy(
    code: Int = this.code,
    msg: String = this.msg,
    count: Int = this.count,
    unknownFields: ByteString = this.unknownFields,
  ): GetOnlineRouterCountResponse = GetOnlineRouterCountResponse(code, msg, count, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // The constructor hands this single codec to Message, so every encode and decode of this type
    // runs through it; @JvmField exposes it to Java as a static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOnlineRouterCountResponse> = object :
        ProtoAdapter<GetOnlineRouterCountResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOnlineRouterCountResponse::class, 
      "type.googleapis.com/connecter.GetOnlineRouterCountResponse", 
      PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      // This must agree byte for byte with both encode methods, so it applies the same default
      // checks. With only count = 7 set, it adds 2 bytes: one key byte for tag 3 and one varint
      // byte. A negative INT32 takes 10 varint bytes.
      override fun encodedSize(value: GetOnlineRouterCountResponse): Int {
        var size = value.unknownFields.size
        if (value.code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOnlineRouterCountResponse) {
        // Fields are written in ascending tag order, with the unknown bytes last.
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 3, 2 and 1. The finished output has the same order as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetOnlineRouterCountResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): GetOnlineRouterCountResponse {
        var code: Int = 0
        var msg: String = ""
        var count: Int = 0
        // forEachTag visits each tag in the input and returns the bytes that readUnknownField kept
        // for tags other than 1 to 3. If a tag repeats, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            3 -> count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOnlineRouterCountResponse(
          code = code,
          msg = msg,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; code, msg and count are kept because none of their
      // annotations asks for redaction.
      override fun redact(value: GetOnlineRouterCountResponse): GetOnlineRouterCountResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
