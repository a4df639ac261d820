/*
 * Carries a token, a uuid and the RouterInfo to store for them as a proto3 message, with the
 * companion ADAPTER sizing, encoding, decoding and redacting it. Empty strings and a null
 * routerInfo are the defaults. They are never written to the wire and are restored by decode when
 * absent, so an empty token and a missing token cannot be told apart. Unrecognised tags ride along
 * in unknownFields through decode, encode, copy, equals and hashCode. toString passes both strings
 * through sanitize before printing.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class UpdateRouterInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val uuid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.belmemex.fenlabex.connecter.RouterInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val routerInfo: RouterInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateRouterInfoRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError; use copy to derive a modified request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateRouterInfoRequest) return false
    // Unknown bytes are compared too, so requests that differ only in unrecognised fields are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (uuid != other.uuid) return false
    if (routerInfo != other.routerInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that genuinely equals 0 is recomputed every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + (routerInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // token and uuid go through sanitize before printing; routerInfo appears only when non-null.
    result += """token=${sanitize(token)}"""
    result += """uuid=${sanitize(uuid)}"""
    if (routerInfo != null) result += """routerInfo=$routerInfo"""
    return result.joinToString(prefix = "UpdateRouterInfoRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults keep every field, unknownFields included, so copy(uuid = x) changes only uuid.
   */
  fun copy(
    token: String = this.token,
    uuid: String = this.uuid,
    routerInfo: RouterInfo? = this.routerInfo,
    unknownFields: ByteString = this.unknownFields
  ): UpdateRouterInfoRequest = UpdateRouterInfoRequest(token, uuid, routerInfo, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateRouterInfoRequest> = object :
        ProtoAdapter<UpdateRouterInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateRouterInfoRequest::class, 
      "type.googleapis.com/connecter.UpdateRouterInfoRequest", 
      PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: UpdateRouterInfoRequest): Int {
        var size = value.unknownFields.size
        // Must apply the same empty and null checks as both encoders, or the length prefix written
        // for this message will not match its bytes. For example, token = "abc" adds 5: one key
        // byte, one length byte and three UTF-8 bytes.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
        if (value.routerInfo != null) size += RouterInfo.ADAPTER.encodedSizeWithTag(3,
            value.routerInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateRouterInfoRequest) {
        // Fields go out in ascending tag order, followed by the preserved unknown bytes.
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
        if (value.routerInfo != null) RouterInfo.ADAPTER.encodeWithTag(writer, 3, value.routerInfo)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so unknown bytes are written
      // first and tags run 3 down to 1. The result matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: UpdateRouterInfoRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.routerInfo != null) RouterInfo.ADAPTER.encodeWithTag(writer, 3, value.routerInfo)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      override fun decode(reader: ProtoReader): UpdateRouterInfoRequest {
        var token: String = ""
        var uuid: String = ""
        var routerInfo: RouterInfo? = null
        // A repeated tag overwrites the earlier value, so the last one wins, and a second
        // routerInfo replaces the first rather than merging with it. Unrecognised tags are
        // gathered into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> uuid = ProtoAdapter.STRING.decode(reader)
            3 -> routerInfo = RouterInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateRouterInfoRequest(
          token = token,
          uuid = uuid,
          routerInfo = routerInfo,
          unknownFields = unknownFields
        )
      }

      // Only routerInfo and unknownFields change: the nested routerInfo is redacted by its own
      // adapter and unknown bytes are dropped, while token and uuid are returned unchanged.
      override fun redact(value: UpdateRouterInfoRequest): UpdateRouterInfoRequest = value.copy(
        routerInfo = value.routerInfo?.let(RouterInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
