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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Request of RebootRouter (proto3): the user token and the router uuid, as in CMDRequest; an empty string is the field's default and is never
 * written, so an empty value and an absent field decode to the same object.
 */
class RebootRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val uuid: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RebootRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebootRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed; a message
        // whose real hash is 0 is recomputed on every call, which only costs time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37; for example, an unknown-fields hash of
            // 0, a token hash of 2 and a uuid hash of 3 give (0*37+2)*37+3 = 77.
            result = result * 37 + token.hashCode()
            result = result * 37 + uuid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Values go through Internal.sanitize before being placed in the text, so the output keeps
        // the braces-and-commas shape.
        result += """token=${sanitize(token)}"""
        result += """uuid=${sanitize(uuid)}"""
        return result.joinToString(prefix = "RebootRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        token: String = this.token,
        uuid: String = this.uuid,
        unknownFields: ByteString = this.unknownFields,
    ): RebootRequest = RebootRequest(token, uuid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RebootRequest> = object : ProtoAdapter<RebootRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            RebootRequest::class, 
            "type.googleapis.com/connecter.RebootRequest", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: RebootRequest): Int {
                var size = value.unknownFields.size
                // This size must match exactly what encode writes, so the same empty-string skips
                // apply here.
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RebootRequest) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from the end, so the fields are written in the
            // opposite order; the bytes then read as tag 1, tag 2, then unknown fields, the same
            // as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: RebootRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            override fun decode(reader: ProtoReader): RebootRequest {
                var token: String = ""
                var uuid: String = ""
                // Tags other than 1 and 2 are kept as raw bytes and written back on encode, so
                // newer peers' fields survive a round trip. A repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> uuid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RebootRequest(
                    token = token,
                    uuid = uuid,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; token and uuid stay as they are.
            override fun redact(value: RebootRequest): RebootRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
