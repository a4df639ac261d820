/*
 * Carries a single token string as a proto3 request message and turns it to and from bytes through
 * the companion ADAPTER. An empty token is the default and is never written, so an empty request
 * encodes only its preserved unknown bytes. Tags other than 1 are kept in unknownFields on decode
 * and written back on encode.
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

class GetOnlineRouterCountRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOnlineRouterCountRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, so a changed request must be made with copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Requests with the same token are still unequal if their unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetOnlineRouterCountRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode field, where 0 means not yet computed. The value
     * is unknownFields.hashCode() * 37 + token.hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The output reads GetOnlineRouterCountRequest{token=...}, with the token passed through
     * sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """token=${sanitize(token)}"""
        return result.joinToString(prefix = "GetOnlineRouterCountRequest{", separator = ", ",
                postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, so copy(token = "t") preserves the unknown bytes.
     */
    fun copy(token: String = this.token, unknownFields: ByteString = this.unknownFields):
            GetOnlineRouterCountRequest = GetOnlineRouterCountRequest(token, unknownFields)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<GetOnlineRouterCountRequest> = object : ProtoAdapter<GetOnlineRouterCountRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetOnlineRouterCountRequest::class, 
            "type.googleapis.com/connecter.GetOnlineRouterCountRequest", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            // This must match encode byte for byte. A 3-character ASCII token adds 5 bytes: one
            // key byte, one length byte and three data bytes.
            override fun encodedSize(value: GetOnlineRouterCountRequest): Int {
                var size = value.unknownFields.size
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                return size
            }

            // The token goes first, then the preserved unknown bytes, which mirrors the reverse
            // encode below.
            override fun encode(writer: ProtoWriter, value: GetOnlineRouterCountRequest) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so writing the unknown bytes
            // first still places them after the token.
            override fun encode(writer: ReverseProtoWriter, value: GetOnlineRouterCountRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            // A missing tag 1 leaves token as "", and when tag 1 repeats, the last value wins.
            override fun decode(reader: ProtoReader): GetOnlineRouterCountRequest {
                var token: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetOnlineRouterCountRequest(
                    token = token,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed, and the token is kept because its field is not
            // marked redacted.
            override fun redact(value: GetOnlineRouterCountRequest): GetOnlineRouterCountRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // The serialized form keeps a fixed version id of 0.
        private const val serialVersionUID: Long = 0L
    }
}
