/*
 * Represents a proto3 message with an integer code, a text message and a map from string keys to
 * RouteStatus values, and converts it to and from protobuf bytes. The companion ADAPTER does all
 * sizing, encoding, decoding and redaction. The class itself supplies value equality, a cached
 * hash, a readable string and copy. Decoding reads fields into locals and builds one instance at
 * the end. Fields the adapter does not recognize are kept as raw bytes in unknownFields, so
 * re-encoding writes them back out.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.DeprecationLevel

class GetRouterStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val code: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val msg: String = "",
  routerStatus: Map<String, RouteStatus> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRouterStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.belmemex.fenlabex.connecter.RouteStatus#ADAPTER",
  )
  /**
   * The constructor argument goes through immutableCopyOf, so this property cannot be changed
   * through the map the caller passed in.
   */
  val routerStatus: Map<String, RouteStatus> = immutableCopyOf("routerStatus", routerStatus)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers should use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRouterStatusResponse) return false
    // Retained unknown bytes count toward equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    if (routerStatus != other.routerStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. Each field folds in
    // as result * 37 + fieldHash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + msg.hashCode()
      result = result * 37 + routerStatus.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "code=$code"
    result += "msg=${sanitize(msg)}"
    // The map is left out of the text when it is empty. msg is passed through sanitize before it
    // is printed.
    if (routerStatus.isNotEmpty()) result += "routerStatus=$routerStatus"
    return result.joinToString(prefix = "GetRouterStatusResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Int = this.code,
    msg: String = this.msg,
    routerStatus: Map<String, RouteStatus> = this.routerStatus,
    unknownFields: ByteString = this.unknownFields,
  ): GetRouterStatusResponse = GetRouterStatusResponse(code, msg, routerStatus, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRouterStatusResponse> = object : ProtoAdapter<GetRouterStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRouterStatusResponse::class, 
      "type.googleapis.com/connecter.GetRouterStatusResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      // Built on first use. It writes each map entry as its own tag-3 record, with a STRING key
      // and a RouteStatus value.
      private val routerStatusAdapter: ProtoAdapter<Map<String, RouteStatus>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, RouteStatus.ADAPTER)
      }

      override fun encodedSize(value: GetRouterStatusResponse): Int {
        var size = value.unknownFields.size
        // Proto3 default values (0 and "") are skipped, so a message with default fields and an
        // empty map sizes to just its unknown bytes.
        if (value.code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        // No emptiness check is made here; the map adapter sizes entry by entry, so an empty map
        // adds nothing.
        size += routerStatusAdapter.encodedSizeWithTag(3, value.routerStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRouterStatusResponse) {
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        routerStatusAdapter.encodeWithTag(writer, 3, value.routerStatus)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields are written in reverse order (unknown
      // bytes first, code last). This gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetRouterStatusResponse) {
        writer.writeBytes(value.unknownFields)
        routerStatusAdapter.encodeWithTag(writer, 3, value.routerStatus)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): GetRouterStatusResponse {
        // The locals start at proto3 defaults, so fields missing from the input decode as 0, ""
        // and an empty map.
        var code = 0
        var msg = ""
        val routerStatus = mutableMapOf<String, RouteStatus>()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. Other tags go to readUnknownField, and
          // those bytes come back from endMessageAndGetUnknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record holds entries that are merged with putAll, so a repeated key keeps
            // the value read last.
            3 -> routerStatus.putAll(routerStatusAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRouterStatusResponse(
          code = code,
          msg = msg,
          routerStatus = routerStatus,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the map values are redacted, each by RouteStatus.ADAPTER. Unknown bytes are dropped,
      // and code and msg are kept as they are.
      override fun redact(value: GetRouterStatusResponse): GetRouterStatusResponse = value.copy(
        routerStatus = value.routerStatus.redactElements(RouteStatus.ADAPTER), 
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
