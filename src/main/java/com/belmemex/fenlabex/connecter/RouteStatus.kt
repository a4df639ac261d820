/*
 * Holds a route's reachability flag and optional router details as a proto3 message, and its
 * companion ADAPTER turns instances to and from protobuf bytes. Fields left at their defaults
 * (false, null) are skipped on the wire, and decode restores them from the same defaults. Tags the
 * decoder does not recognise are kept in unknownFields and written back out, so a message can pass
 * through unchanged. equals, hashCode and copy all carry those bytes along.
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
import okio.ByteString

class RouteStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  val online: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.belmemex.fenlabex.connecter.RouterInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val routerInfo: RouterInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RouteStatus, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; Kotlin callers derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteStatus) return false
    // Unknown bytes take part in equality, so two messages with the same online and routerInfo but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (online != other.online) return false
    if (routerInfo != other.routerInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really works out to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + online.hashCode()
      result = result * 37 + (routerInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """online=$online"""
    // online is always printed and routerInfo only when set, so RouteStatus(online = true) prints
    // RouteStatus{online=true}.
    if (routerInfo != null) result += """routerInfo=$routerInfo"""
    return result.joinToString(prefix = "RouteStatus{", separator = ", ", postfix = "}")
  }

  fun copy(
    online: Boolean = this.online,
    routerInfo: RouterInfo? = this.routerInfo,
    unknownFields: ByteString = this.unknownFields
  ): RouteStatus = RouteStatus(online, routerInfo, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RouteStatus> = object : ProtoAdapter<RouteStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteStatus::class, 
      "type.googleapis.com/connecter.RouteStatus", 
      PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      override fun encodedSize(value: RouteStatus): Int {
        var size = value.unknownFields.size
        // Must skip exactly the fields both encoders skip. For online = true this adds 2: one key
        // byte for tag 1 as a varint and one value byte.
        if (value.online != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.online)
        if (value.routerInfo != null) size += RouterInfo.ADAPTER.encodedSizeWithTag(2, value.routerInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RouteStatus) {
        if (value.online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.online)
        if (value.routerInfo != null) RouterInfo.ADAPTER.encodeWithTag(writer, 2, value.routerInfo)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode. This gives the same byte layout, with the unknown bytes still last.
      override fun encode(writer: ReverseProtoWriter, value: RouteStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.routerInfo != null) RouterInfo.ADAPTER.encodeWithTag(writer, 2, value.routerInfo)
        if (value.online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.online)
      }

      override fun decode(reader: ProtoReader): RouteStatus {
        var online: Boolean = false
        var routerInfo: RouterInfo? = null
        // Each known tag overwrites its local, so when a tag repeats the last value wins.
        // routerInfo is replaced rather than merged. Any other tag is collected into
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> online = ProtoAdapter.BOOL.decode(reader)
            2 -> routerInfo = RouterInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteStatus(
          online = online,
          routerInfo = routerInfo,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts the nested routerInfo through its own adapter; online is
      // kept as is.
      override fun redact(value: RouteStatus): RouteStatus = value.copy(
        routerInfo = value.routerInfo?.let(RouterInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
