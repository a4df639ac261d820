/*
 * Holds one optional WifiInfo under protobuf field 1. Its companion ADAPTER sizes, encodes,
 * decodes and redacts the message in proto3 form. Both encode methods write field 1 and then the
 * preserved unknown-field bytes, and encodedSize must give the same byte count. decode keeps tag 1
 * and moves every other tag into unknownFields, so those bytes are written back out on re-encode.
 * equals, hashCode and copy all treat unknownFields as part of the value.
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

/**
 * wifiInfo is null when field 1 was absent from the decoded bytes. unknownFields carries the raw
 * bytes of tags this class does not read.
 */
class CMDSetWifi(
    @field:WireField(
        tag = 1,
        adapter = "com.belmemex.fenlabex.connecter.WifiInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val wifiInfo: WifiInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CMDSetWifi, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so Kotlin callers must use copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDSetWifi) return false
        // Unknown bytes take part in equality, so two messages with the same wifiInfo but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (wifiInfo != other.wifiInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Message stores the hash in this field, and 0 means it has not been computed yet; a hash
        // that really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wifiInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null wifiInfo is left out entirely, giving just "CMDSetWifi{}".
        if (wifiInfo != null) result += """wifiInfo=$wifiInfo"""
        return result.joinToString(prefix = "CMDSetWifi{", separator = ", ", postfix = "}")
    }

    fun copy(
        wifiInfo: WifiInfo? = this.wifiInfo,
        unknownFields: ByteString = this.unknownFields
    ): CMDSetWifi = CMDSetWifi(wifiInfo, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDSetWifi> = object : ProtoAdapter<CMDSetWifi>(
            FieldEncoding.LENGTH_DELIMITED,
            CMDSetWifi::class,
            "type.googleapis.com/connecter.CMDSetWifi",
            Syntax.PROTO_3,
            null,
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: CMDSetWifi): Int {
                var size = value.unknownFields.size
                // With a null wifiInfo this adds nothing, which matches encode writing no bytes
                // for field 1.
                size += WifiInfo.ADAPTER.encodedSizeWithTag(1, value.wifiInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CMDSetWifi) {
                WifiInfo.ADAPTER.encodeWithTag(writer, 1, value.wifiInfo)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CMDSetWifi) {
                // The reverse writer builds the output back to front, so writing unknown bytes
                // first puts them after field 1, the same order the forward encode gives.
                writer.writeBytes(value.unknownFields)
                WifiInfo.ADAPTER.encodeWithTag(writer, 1, value.wifiInfo)
            }

            override fun decode(reader: ProtoReader): CMDSetWifi {
                var wifiInfo: WifiInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each later occurrence replaces the
                        // earlier value.
                        1 -> wifiInfo = WifiInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CMDSetWifi(
                    wifiInfo = wifiInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested WifiInfo through its own adapter and drops unknown bytes, because
            // they cannot be checked for sensitive content.
            override fun redact(value: CMDSetWifi): CMDSetWifi = value.copy(
                wifiInfo = value.wifiInfo?.let(WifiInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
