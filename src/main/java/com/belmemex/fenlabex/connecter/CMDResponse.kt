/*
 * Wraps an optional nested CMD value in a proto3 message and supplies the ProtoAdapter that sizes,
 * writes, reads and redacts it, passing the nested value to CMD.ADAPTER at each step. A null cmd
 * is never written, and decoding a message without tag 1 gives null again. Unrecognised tags are
 * kept as unknownFields and written after the known field, so a decode followed by an encode does
 * not lose them.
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
import kotlin.DeprecationLevel
import okio.ByteString

class CMDResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.belmemex.fenlabex.connecter.CMD#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val cmd: CMD? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDResponse) return false
        if (unknownFields != other.unknownFields) return false
        // The cmd comparison uses CMD's own equals, and the unknown bytes must match as well.
        if (cmd != other.cmd) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null cmd contributes 0, so the cached result then depends on unknownFields alone.
            result = result * 37 + (cmd?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // cmd is listed only when present, so a response without one prints as CMDResponse{}.
        if (cmd != null) result += """cmd=$cmd"""
        return result.joinToString(prefix = "CMDResponse{", separator = ", ", postfix = "}")
    }

    fun copy(cmd: CMD? = this.cmd, unknownFields: ByteString = this.unknownFields): CMDResponse =
        CMDResponse(cmd, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDResponse> = object : ProtoAdapter<CMDResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CMDResponse::class, 
            "type.googleapis.com/connecter.CMDResponse", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: CMDResponse): Int {
                var size = value.unknownFields.size
                // This is the size of the nested message including its tag and length prefix, as
                // CMD.ADAPTER computes it; nothing is added when cmd is null.
                if (value.cmd != null) size += CMD.ADAPTER.encodedSizeWithTag(1, value.cmd)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CMDResponse) {
                if (value.cmd != null) CMD.ADAPTER.encodeWithTag(writer, 1, value.cmd)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CMDResponse) {
                // Writing in reverse puts unknownFields in first so that they end up after tag 1
                // in the final byte order.
                writer.writeBytes(value.unknownFields)
                if (value.cmd != null) CMD.ADAPTER.encodeWithTag(writer, 1, value.cmd)
            }

            override fun decode(reader: ProtoReader): CMDResponse {
                var cmd: CMD? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces an earlier value through plain assignment instead
                        // of merging into it.
                        1 -> cmd = CMD.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CMDResponse(
                    cmd = cmd,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into cmd through CMD.ADAPTER and also drops the unknown bytes; a
            // null cmd stays null.
            override fun redact(value: CMDResponse): CMDResponse = value.copy(
                cmd = value.cmd?.let(CMD.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
