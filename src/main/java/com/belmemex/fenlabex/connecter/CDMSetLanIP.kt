/*
 * Carries an IP string and a net mask string as proto3 fields 1 and 2, plus any unknown fields
 * kept for round-tripping. The ADAPTER skips either string when it is empty, so after decoding an
 * empty value and an absent field look the same. encodedSize applies the same skip rule as both
 * encode methods and must stay in step with them, or the size reported for length prefixes will
 * not match the bytes written. Equality and the cached hash cover both strings and the unknown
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CDMSetLanIP(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val ip: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val netMask: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CDMSetLanIP, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CDMSetLanIP) {
      return false
    }
    return unknownFields == other.unknownFields &&
        ip == other.ip &&
        netMask == other.netMask
  }

  /**
   * The hash is memoised in the base-class field, with 0 meaning "not yet computed". A message
   * whose hash works out to exactly 0 is recomputed on every call, which still gives the same
   * answer.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ip.hashCode()
      result = result * 37 + netMask.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values are passed through sanitize and printed in full; toString does not hide the
    // address or mask.
    result += """ip=${sanitize(ip)}"""
    result += """netMask=${sanitize(netMask)}"""
    return result.joinToString(prefix = "CDMSetLanIP{", separator = ", ", postfix = "}")
  }

  fun copy(
    ip: String = this.ip,
    netMask: String = this.netMask,
    unknownFields: ByteString = this.unknownFields
  ) = CDMSetLanIP(ip, netMask, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CDMSetLanIP> = object : ProtoAdapter<CDMSetLanIP>(
      FieldEncoding.LENGTH_DELIMITED, 
      CDMSetLanIP::class, 
      "type.googleapis.com/connecter.CDMSetLanIP", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(`value`: CDMSetLanIP): Int {
        var size = value.unknownFields.size
        if (value.ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip)
        if (value.netMask != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.netMask)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CDMSetLanIP) {
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
        if (value.netMask != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.netMask)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so fields are emitted in
      // descending order here. This gives the same byte order as the forward encode: field 1, then
      // field 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: CDMSetLanIP) {
        writer.writeBytes(value.unknownFields)
        if (value.netMask != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.netMask)
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
      }

      override fun decode(reader: ProtoReader): CDMSetLanIP {
        var ip: String = ""
        var netMask: String = ""
        // A tag that appears twice overwrites the earlier value, so the last occurrence wins; any
        // tag other than 1 or 2 is kept in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ip = ProtoAdapter.STRING.decode(reader)
            2 -> netMask = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CDMSetLanIP(
          ip = ip,
          netMask = netMask,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; ip and netMask survive redaction because neither field is
      // marked as redacted.
      override fun redact(`value`: CDMSetLanIP): CDMSetLanIP = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
