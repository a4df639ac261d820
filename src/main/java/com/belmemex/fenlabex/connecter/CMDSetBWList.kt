/*
 * Carries two repeated string fields as a proto3 message: blackList under tag 1 and whiteList
 * under tag 2. Lists reach the constructor either from callers or from the companion ADAPTER's
 * decode, and are stored through immutableCopyOf. The ADAPTER also sizes and encodes both lists
 * along with any unrecognised field bytes. equals, hashCode, toString and copy all cover both
 * lists and those leftover bytes. Element order and unknown bytes therefore both affect equality.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class CMDSetBWList(
  blackList: List<String> = emptyList(),
  whiteList: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDSetBWList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val blackList: List<String> = immutableCopyOf("blackList", blackList)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val whiteList: List<String> = immutableCopyOf("whiteList", whiteList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CMDSetBWList) return false
    if (unknownFields != other.unknownFields) return false
    if (blackList != other.blackList) return false
    if (whiteList != other.whiteList) return false
    return true
  }

  /**
   * Folds unknownFields, then blackList, then whiteList together with factor 37, and caches the
   * result in super.hashCode. A result of 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + blackList.hashCode()
      result = result * 37 + whiteList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are skipped, so a message with both lists empty prints as CMDSetBWList{}.
    if (blackList.isNotEmpty()) result += """blackList=${sanitize(blackList)}"""
    if (whiteList.isNotEmpty()) result += """whiteList=${sanitize(whiteList)}"""
    return result.joinToString(prefix = "CMDSetBWList{", separator = ", ", postfix = "}")
  }

  fun copy(
    blackList: List<String> = this.blackList,
    whiteList: List<String> = this.whiteList,
    unknownFields: ByteString = this.unknownFields
  ): CMDSetBWList = CMDSetBWList(blackList, whiteList, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetBWList> = object : ProtoAdapter<CMDSetBWList>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetBWList::class, 
      "type.googleapis.com/connecter.CMDSetBWList", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetBWList): Int {
        var size = value.unknownFields.size
        // Strings are not packed. Each element gets its own key, length and bytes, so ["a", "bc"]
        // costs (1+1+1)+(1+1+2)=7 bytes, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.blackList)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.whiteList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetBWList) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blackList)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.whiteList)
        // Unknown fields are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknown fields, then tag 2, then tag 1. The finished bytes then read
      // tag 1, tag 2, unknown, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CMDSetBWList) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.whiteList)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blackList)
      }

      override fun decode(reader: ProtoReader): CMDSetBWList {
        val blackList = mutableListOf<String>()
        val whiteList = mutableListOf<String>()
        // Entries for the two tags may arrive interleaved. Each is appended to its own list in
        // arrival order, and duplicates are kept. Re-encoding then groups every tag 1 entry ahead
        // of tag 2, so the output bytes can differ from the input while the decoded message stays
        // equal.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> blackList.add(ProtoAdapter.STRING.decode(reader))
            2 -> whiteList.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetBWList(
          blackList = blackList,
          whiteList = whiteList,
          unknownFields = unknownFields
        )
      }

      // Keeps both lists and drops only the unknown fields.
      override fun redact(value: CMDSetBWList): CMDSetBWList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
