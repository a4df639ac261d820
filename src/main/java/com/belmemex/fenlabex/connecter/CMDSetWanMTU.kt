/*
 * Defines an immutable proto3 message that holds one int32 MTU value as field 1, and the adapter
 * that sizes, writes, reads and redacts it. Zero is the default: it is never written, and a
 * missing field decodes to it. Decoding keeps unrecognised tags in unknownFields, and both encode
 * paths write them back. The adapter accepts any Int, including negative values.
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

class CMDSetWanMTU(mtu: Int = 0, unknownFields: ByteString = ByteString.EMPTY) : 
  Message<CMDSetWanMTU, Nothing>(ADAPTER, unknownFields)  {
  /**
   * The INT32 adapter writes a varint. OMIT_IDENTITY means an mtu of 0 and an absent field are
   * indistinguishable on the wire.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val mtu: Int = mtu

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CMDSetWanMTU) return false
    // Equality needs both the mtu and the preserved unknown bytes to match.
    if (unknownFields != other.unknownFields) return false
    return mtu == other.mtu
  }

  override fun hashCode(): Int {
    // Cached after the first non-zero result, combining the unknown-bytes hash times 37 with the
    // Int value itself.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mtu.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mtu=$mtu"""
    return result.joinToString(prefix = "CMDSetWanMTU{", separator = ", ", postfix = "}")
  }

  fun copy(mtu: Int = this.mtu, unknownFields: ByteString = this.unknownFields): CMDSetWanMTU =
      CMDSetWanMTU(mtu, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetWanMTU> = object : ProtoAdapter<CMDSetWanMTU>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetWanMTU::class, 
      "type.googleapis.com/connecter.CMDSetWanMTU", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetWanMTU): Int {
        var size = value.unknownFields.size
        // For example, an mtu of 1500 costs 3 bytes: one key byte plus a 2-byte varint, because
        // 1500 is above 127 and below 16384. A negative mtu is sign-extended to a 10-byte varint,
        // which makes 11 bytes.
        if (value.mtu != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.mtu)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetWanMTU) {
        if (value.mtu != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mtu)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CMDSetWanMTU) {
        writer.writeBytes(value.unknownFields)
        // Written in reverse order, so after the reverse writer finishes, field 1 comes before the
        // unknown bytes.
        if (value.mtu != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mtu)
      }

      override fun decode(reader: ProtoReader): CMDSetWanMTU {
        var mtu: Int = 0
        // Every tag except 1 goes to readUnknownField. If tag 1 appears more than once, the last
        // value read is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mtu = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetWanMTU(
          mtu = mtu,
          unknownFields = unknownFields
        )
      }

      // The mtu survives redaction, and only the unknown bytes are removed.
      override fun redact(value: CMDSetWanMTU): CMDSetWanMTU = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
