/*
 * Holds a proto3 request made of a token string, a uuid string and an optional CMD, along with any
 * unrecognized field bytes. The two strings use "" as their identity value: they are not written
 * when empty, and they decode back to "" when missing. So an empty string and an absent field
 * cannot be told apart after a round trip. The companion ADAPTER handles sizing, encoding in
 * either direction, decoding and redaction. equals and hashCode cover every field, unknownFields
 * included, and the hash is cached in the Message base class.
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
import kotlin.DeprecationLevel

class PushCmdRequest(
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
    @field:WireField(
        tag = 3,
        adapter = "com.belmemex.fenlabex.connecter.CMD#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val cmd: CMD? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PushCmdRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PushCmdRequest) return false
        // Unknown bytes count toward equality, so requests that differ only in unrecognized tags
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (uuid != other.uuid) return false
        if (cmd != other.cmd) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in the base class, and 0 means it has not been computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The strings are non-null, so they are hashed directly, while a missing cmd adds 0.
            result = result * 37 + token.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + (cmd?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Token and uuid are always listed, even when empty, and both pass through Wire's sanitize
        // before joining. A default request prints its token and uuid as empty values.
        result += """token=${sanitize(token)}"""
        result += """uuid=${sanitize(uuid)}"""
        // Only cmd is left out when it is absent.
        if (cmd != null) result += """cmd=$cmd"""
        return result.joinToString(prefix = "PushCmdRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, so copy(token = t) changes only the token.
     */
    fun copy(
        token: String = this.token,
        uuid: String = this.uuid,
        cmd: CMD? = this.cmd,
        unknownFields: ByteString = this.unknownFields,
    ): PushCmdRequest = PushCmdRequest(token, uuid, cmd, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PushCmdRequest> = object : ProtoAdapter<PushCmdRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            PushCmdRequest::class, 
            "type.googleapis.com/connecter.PushCmdRequest", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: PushCmdRequest): Int {
                var size = value.unknownFields.size
                // An empty string adds no bytes at all. A default request therefore has an encoded
                // size equal to just its unknown bytes.
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
                if (value.cmd != null) size += CMD.ADAPTER.encodedSizeWithTag(3, value.cmd)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PushCmdRequest) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
                if (value.cmd != null) CMD.ADAPTER.encodeWithTag(writer, 3, value.cmd)
                // The unknown bytes come after the known fields, the same order that decode reads
                // them back.
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer prepends, so the unknown bytes go first and the tags follow from 3
            // down to 1. The output ends up in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PushCmdRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.cmd != null) CMD.ADAPTER.encodeWithTag(writer, 3, value.cmd)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            override fun decode(reader: ProtoReader): PushCmdRequest {
                // These defaults match the identity values that encode skips, so a missing tag
                // decodes to the same value that caused it to be left out.
                var token: String = ""
                var uuid: String = ""
                var cmd: CMD? = null
                // Tags other than 1 to 3 are kept as raw bytes by readUnknownField and returned
                // here. If a tag repeats, its later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> uuid = ProtoAdapter.STRING.decode(reader)
                        3 -> cmd = CMD.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PushCmdRequest(
                    token = token,
                    uuid = uuid,
                    cmd = cmd,
                    unknownFields = unknownFields
                )
            }

            // Token and uuid are copied unchanged. Only cmd goes through CMD's own redact, and the
            // unknown bytes are cleared.
            override fun redact(value: PushCmdRequest): PushCmdRequest = value.copy(
                cmd = value.cmd?.let(CMD.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed version number for JVM serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
