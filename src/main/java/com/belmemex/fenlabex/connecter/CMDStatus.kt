/*
 * Reports the outcome of a CMD as a proto3 message: success flag, text message, and start and end
 * times. The companion ADAPTER maps it to and from protobuf bytes. Fields equal to their defaults
 * (false, "", 0) are skipped on encode and restored as those same defaults on decode, so the round
 * trip keeps the values. encodedSize and both encode methods must use identical skip conditions,
 * or the byte count would not match the bytes actually written. Tags outside 1 and 3–6 are kept as
 * raw unknownFields and written back unchanged.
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

/**
 * Field tags are 1, 3, 4, 5 and 6. Nothing here reads tag 2, so any tag-2 bytes end up in
 * unknownFields.
 */
class CMDStatus(
        @field:WireField(
                tag = 1,
                adapter = "com.belmemex.fenlabex.connecter.CMD#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY
        )
        val cmd: CMD? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY
        )
        val isSuccess: Boolean = false,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY
        )
        val msg: String = "",
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY
        )
        val startTime: Long = 0L,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY
        )
        val endTime: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CMDStatus, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws. Use copy with named arguments to change one field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDStatus) return false
        // Comparison starts with unknown bytes and then checks every declared field, so all six
        // must match for equality.
        if (unknownFields != other.unknownFields) return false
        if (cmd != other.cmd) return false
        if (isSuccess != other.isSuccess) return false
        if (msg != other.msg) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Same caching scheme as the other messages: 0 means not yet computed. The result is
        // ((((u*37+c)*37+b)*37+m)*37+s)*37+e over the field hashes, and any overflow wraps within
        // Int.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (cmd?.hashCode() ?: 0)
            result = result * 37 + isSuccess.hashCode()
            result = result * 37 + msg.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + endTime.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (cmd != null) result += """cmd=$cmd"""
        // Unlike encode, toString always prints the scalar fields, even when they hold defaults.
        // Only a null cmd is left out.
        result += """isSuccess=$isSuccess"""
        result += """msg=${sanitize(msg)}"""
        result += """startTime=$startTime"""
        result += """endTime=$endTime"""
        return result.joinToString(prefix = "CMDStatus{", separator = ", ", postfix = "}")
    }

    fun copy(
            cmd: CMD? = this.cmd,
            isSuccess: Boolean = this.isSuccess,
            msg: String = this.msg,
            startTime: Long = this.startTime,
            endTime: Long = this.endTime,
            unknownFields: ByteString = this.unknownFields
    ): CMDStatus = CMDStatus(cmd, isSuccess, msg, startTime, endTime, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDStatus> = object : ProtoAdapter<CMDStatus>(
                FieldEncoding.LENGTH_DELIMITED,
                CMDStatus::class,
                "type.googleapis.com/connecter.CMDStatus",
                Syntax.PROTO_3,
                null,
                "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: CMDStatus): Int {
                // Each condition mirrors encode exactly. For example, with only isSuccess=true,
                // the size is 2: one key byte for tag 3 plus one byte for the value.
                var size = value.unknownFields.size
                size += CMD.ADAPTER.encodedSizeWithTag(1, value.cmd)
                if (value.isSuccess) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isSuccess)
                if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.msg)
                // INT64 writes a negative time as a 10-byte varint, while small positive values
                // take a few bytes.
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.startTime)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.endTime)
                return size
            }

            // Fields are written in ascending tag order, and unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: CMDStatus) {
                CMD.ADAPTER.encodeWithTag(writer, 1, value.cmd)
                if (value.isSuccess) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isSuccess)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.msg)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.startTime)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endTime)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CMDStatus) {
                writer.writeBytes(value.unknownFields)
                // Reverse writing runs from the highest tag down, so the finished bytes match the
                // forward order.
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endTime)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.startTime)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.msg)
                if (value.isSuccess) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isSuccess)
                CMD.ADAPTER.encodeWithTag(writer, 1, value.cmd)
            }

            override fun decode(reader: ProtoReader): CMDStatus {
                var cmd: CMD? = null
                var isSuccess = false
                var msg = ""
                var startTime = 0L
                var endTime = 0L
                // Every variable starts at the default that encode omits. This lets an all-default
                // status, encoded as zero bytes, decode back as an equal object.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cmd = CMD.ADAPTER.decode(reader)
                        // If a tag repeats, each later value overwrites the earlier one.
                        3 -> isSuccess = ProtoAdapter.BOOL.decode(reader)
                        4 -> msg = ProtoAdapter.STRING.decode(reader)
                        5 -> startTime = ProtoAdapter.INT64.decode(reader)
                        6 -> endTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CMDStatus(
                        cmd = cmd,
                        isSuccess = isSuccess,
                        msg = msg,
                        startTime = startTime,
                        endTime = endTime,
                        unknownFields = unknownFields
                )
            }

            // Only the nested cmd is redacted and unknown bytes are dropped. msg, isSuccess and
            // both times are copied through unchanged.
            override fun redact(value: CMDStatus): CMDStatus = value.copy(
                    cmd = value.cmd?.let(CMD.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version id of this Message subclass at 0.
        private const val serialVersionUID: Long = 0L
    }
}
