/*
 * Holds a client's text details as an immutable proto3 message and turns it to and from bytes
 * through the companion ADAPTER. An empty string is the proto3 default and is never written, so
 * encodedSize, both encode paths and decode must all treat "" as absent. Tags the adapter does not
 * recognise are kept in unknownFields on decode and written back on encode, so they survive a
 * round trip. equals, hashCode and copy all include those unknown bytes.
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

class ClientInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val mac: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val ip: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val macInfo: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val logoUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, so changed values must be made with copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two messages with identical fields but different
     * unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (mac != other.mac) return false
        if (ip != other.ip) return false
        if (name != other.name) return false
        if (macInfo != other.macInfo) return false
        if (logoUrl != other.logoUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache held by Message, and 0 means it has not been computed yet. A message
        // whose real hash is 0 recomputes it on every call, but it gets the same result each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + field hash, so the same strings in different
            // fields give different totals.
            result = result * 37 + mac.hashCode()
            result = result * 37 + ip.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + macInfo.hashCode()
            result = result * 37 + logoUrl.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each value passes through Wire's sanitize before the parts are joined into
        // ClientInfo{mac=..., ip=..., name=..., macInfo=..., logoUrl=...}.
        result += """mac=${sanitize(mac)}"""
        result += """ip=${sanitize(ip)}"""
        result += """name=${sanitize(name)}"""
        result += """macInfo=${sanitize(macInfo)}"""
        result += """logoUrl=${sanitize(logoUrl)}"""
        return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(ip = "x") changes only ip and keeps
     * the unknown bytes.
     */
    fun copy(
        mac: String = this.mac,
        ip: String = this.ip,
        name: String = this.name,
        macInfo: String = this.macInfo,
        logoUrl: String = this.logoUrl,
        unknownFields: ByteString = this.unknownFields,
    ): ClientInfo = ClientInfo(mac, ip, name, macInfo, logoUrl, unknownFields)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ClientInfo::class, 
            "type.googleapis.com/connecter.ClientInfo", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            // This must equal the byte count that encode writes. For example, mac = "ab" adds 4
            // bytes: one key byte for tag 1, one length byte and two data bytes, while an empty
            // mac adds 0.
            override fun encodedSize(value: ClientInfo): Int {
                var size = value.unknownFields.size
                if (value.mac != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mac)
                if (value.ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.macInfo != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.macInfo)
                if (value.logoUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.logoUrl)
                return size
            }

            // The forward writer emits the known tags in ascending order, then appends the
            // preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ClientInfo) {
                if (value.mac != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mac)
                if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.macInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.macInfo)
                if (value.logoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.logoUrl)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards. Writing the unknown
            // bytes first and the tags from 5 down to 1 therefore yields the same byte order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.logoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.logoUrl)
                if (value.macInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.macInfo)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
                if (value.mac != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mac)
            }

            // Each local starts as "", so a tag missing from the input decodes to an empty string.
            // If a tag repeats, the last value read wins.
            override fun decode(reader: ProtoReader): ClientInfo {
                var mac: String = ""
                var ip: String = ""
                var name: String = ""
                var macInfo: String = ""
                var logoUrl: String = ""
                // forEachTag returns the raw bytes that readUnknownField captured for tags other
                // than 1 to 5, and those bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mac = ProtoAdapter.STRING.decode(reader)
                        2 -> ip = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> macInfo = ProtoAdapter.STRING.decode(reader)
                        5 -> logoUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientInfo(
                    mac = mac,
                    ip = ip,
                    name = name,
                    macInfo = macInfo,
                    logoUrl = logoUrl,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped. The five strings stay because none of their WireField
            // annotations marks them as redacted.
            override fun redact(value: ClientInfo): ClientInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // The serialized form keeps a fixed version id of 0.
        private const val serialVersionUID: Long = 0L
    }
}
