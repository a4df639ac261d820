/*
 * Defines an immutable proto3 message that holds one ProxyMode enum as field 1, and the adapter
 * that converts it to and from bytes. ProxyMode.Intelligent is the default: it is never written,
 * and a missing field decodes to it. On decode, any tag other than 1 is kept in unknownFields and
 * written out again on encode. A numeric value that ProxyMode does not define is also kept there,
 * so re-encoding the message still sends that value.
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

class CMDSetMode(mode: ProxyMode = ProxyMode.Intelligent, unknownFields: ByteString =
    ByteString.EMPTY) : Message<CMDSetMode, Nothing>(ADAPTER, unknownFields)  {
  /**
   * The field's encoding is delegated to ProxyMode.ADAPTER, and OMIT_IDENTITY ties it to the
   * Intelligent default that the adapter checks before writing.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.belmemex.fenlabex.connecter.ProxyMode#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val mode: ProxyMode = mode

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CMDSetMode) return false
    // Unknown bytes count toward equality, so a message that kept an unrecognised mode number
    // differs from one that did not.
    if (unknownFields != other.unknownFields) return false
    return mode == other.mode
  }

  override fun hashCode(): Int {
    // Cached in the inherited field. If the computed hash is exactly 0, it is recomputed on every
    // call, which still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mode=$mode"""
    return result.joinToString(prefix = "CMDSetMode{", separator = ", ", postfix = "}")
  }

  fun copy(mode: ProxyMode = this.mode, unknownFields: ByteString = this.unknownFields): CMDSetMode =
      CMDSetMode(mode, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CMDSetMode> = object : ProtoAdapter<CMDSetMode>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSetMode::class, 
      "type.googleapis.com/connecter.CMDSetMode", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: CMDSetMode): Int {
        var size = value.unknownFields.size
        // Any mode other than Intelligent adds the key byte plus the varint size of that enum
        // constant's number.
        if (value.mode != ProxyMode.Intelligent) size += ProxyMode.ADAPTER.encodedSizeWithTag(1,
            value.mode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CMDSetMode) {
        if (value.mode != ProxyMode.Intelligent) ProxyMode.ADAPTER.encodeWithTag(writer, 1,
            value.mode)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CMDSetMode) {
        // The reverse writer builds output back to front, so the unknown bytes end up after field
        // 1.
        writer.writeBytes(value.unknownFields)
        if (value.mode != ProxyMode.Intelligent) ProxyMode.ADAPTER.encodeWithTag(writer, 1,
            value.mode)
      }

      override fun decode(reader: ProtoReader): CMDSetMode {
        var mode: ProxyMode = ProxyMode.Intelligent
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When decode meets a number with no ProxyMode constant, it throws
            // EnumConstantNotFoundException. The number is then stored as an unknown varint under
            // tag 1, and mode keeps its earlier value, which is Intelligent unless an earlier tag
            // 1 was read.
            1 -> try {
              mode = ProxyMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CMDSetMode(
          mode = mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, so an unrecognised mode number saved there is dropped
      // as well.
      override fun redact(value: CMDSetMode): CMDSetMode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
