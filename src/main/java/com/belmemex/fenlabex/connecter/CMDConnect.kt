/*
 * Holds a single proto3 int32 field, lineID at tag 1, alongside unknown fields preserved across
 * decode and encode. The ADAPTER leaves lineID off the wire when it is 0. A default instance
 * therefore encodes to nothing but its unknown bytes, and decoding an empty payload gives lineID
 * 0. encodedSize, the two encode paths and decode must all agree on tag 1 and on the zero-skip
 * rule.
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

class CMDConnect(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val lineID: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CMDConnect, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CMDConnect) {
      return false
    }
    return unknownFields == other.unknownFields &&
        lineID == other.lineID
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode() is the value itself, so lineID 5 adds 5 after the unknown-field hash is
      // multiplied by 37. A final result of 0 is treated as not cached and is computed again on
      // the next call.
      result = result * 37 + lineID.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """lineID=$lineID"""
    return result.joinToString(prefix = "CMDConnect{", separator = ", ", postfix = "}")
  }

  fun copy(lineID: Int = this.lineID, unknownFields: ByteString = this.unknownFields) =
      CMDConnect(lineID, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDConnect> = object : ProtoAdapter<CMDConnect>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDConnect::class, 
      "type.googleapis.com/connecter.CMDConnect", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(`value`: CMDConnect): Int {
        var size = value.unknownFields.size
        // Counts one tag byte plus the varint. For example, lineID 1 costs 2 bytes and 300 costs
        // 3. Any negative value costs 11, because int32 negatives are sign-extended to a 10-byte
        // varint.
        if (value.lineID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.lineID)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CMDConnect) {
        if (value.lineID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lineID)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CMDConnect) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go first because the reverse writer prepends, which leaves field 1 ahead
        // of them in the final output.
        if (value.lineID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lineID)
      }

      override fun decode(reader: ProtoReader): CMDConnect {
        var lineID: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeated tag 1 entries overwrite one another, so the last one read is kept.
            1 -> lineID = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDConnect(
          lineID = lineID,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CMDConnect): CMDConnect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
