/*
 * Carries a proto3 request made of a repeated list of uuid strings and a token string, with a
 * companion ADAPTER that reads and writes it in the protobuf wire format. The token is left out of
 * the encoding when it is empty. The list is written as one tag-1 entry per element, so an empty
 * list adds no bytes. Decoding rebuilds the list element by element in arrival order. Equality,
 * hashing and copy all use the stored uuids property rather than the raw constructor argument.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 获取 uuid 的路由器状态
 */
public class GetRouterStatusRequest(
  uuids: List<String> = emptyList(),
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
  )
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRouterStatusRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * 路由器的唯一标识
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
  )
  /**
   * The stored property is built from the constructor parameter of the same name, and equals,
   * hashCode, toString and copy all read this property.
   */
  public val uuids: List<String> = immutableCopyOf("uuids", uuids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRouterStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same uuids in a different order make the
    // two requests unequal.
    if (uuids != other.uuids) return false
    if (token != other.token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuids.hashCode()
      result = result * 37 + token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // uuids is printed only when the list is non-empty, while token is always printed, even when
    // it is empty.
    if (uuids.isNotEmpty()) result += """uuids=${sanitize(uuids)}"""
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "GetRouterStatusRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    uuids: List<String> = this.uuids,
    token: String = this.token,
    unknownFields: ByteString = this.unknownFields,
  ): GetRouterStatusRequest = GetRouterStatusRequest(uuids, token, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetRouterStatusRequest> = object :
        ProtoAdapter<GetRouterStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRouterStatusRequest::class, 
      "type.googleapis.com/connecter.GetRouterStatusRequest", 
      PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: GetRouterStatusRequest): Int {
        var size = value.unknownFields.size
        // The repeated field has no default check. Each string is sized with its own tag, for
        // example ["ab", "c"] costs (1+1+2) + (1+1+1) = 7 bytes, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.uuids)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRouterStatusRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.uuids)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetRouterStatusRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        // Because the reverse writer fills from the end, uuids is written last here so that it
        // still comes first in the output.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.uuids)
      }

      override fun decode(reader: ProtoReader): GetRouterStatusRequest {
        // Each tag-1 entry appends one string, which keeps order and duplicates, while a repeated
        // tag 2 overwrites, so the last token wins.
        val uuids = mutableListOf<String>()
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuids.add(ProtoAdapter.STRING.decode(reader))
            2 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRouterStatusRequest(
          uuids = uuids,
          token = token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; uuids and token pass through unchanged.
      override fun redact(value: GetRouterStatusRequest): GetRouterStatusRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
