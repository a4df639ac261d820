/*
 * Defines an immutable proto3 message with five string fields and converts it to and from protobuf
 * bytes through the companion ADAPTER, which the constructor passes to the Message base class.
 * Decoding reads tags 1 to 5 into the fields and keeps the bytes of any other tag in
 * unknownFields. Encoding writes those bytes back, so data this class does not recognize survives
 * a decode and re-encode. An empty string is the default and is never written, so an empty field
 * and an absent field decode to the same value.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * OMIT_IDENTITY means a field equal to its identity value "" is left out of the encoding entirely.
 * The constructor defaults match that, so CMDSysupgrade() is the message that encodes to zero
 * bytes.
 */
class CMDSysupgrade(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val md5: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val deviceType: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val version: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val backupUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDSysupgrade, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This method is hidden from Kotlin callers and always throws AssertionError; use copy to
     * derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality, so two messages with identical strings but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDSysupgrade) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (md5 != other.md5) return false
        if (deviceType != other.deviceType) return false
        if (version != other.version) return false
        if (backupUrl != other.backupUrl) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode slot, where 0 means not yet computed. A
     * message whose hash happens to be 0 is therefore recomputed on every call. Each field is
     * folded in with a multiplier of 37 in declaration order, so changing that order changes the
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + md5.hashCode()
            result = result * 37 + deviceType.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + backupUrl.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is listed even when empty, for example "url=" with nothing after it. Each value
     * passes through Wire's sanitize before the parts are joined, and unknownFields is never
     * shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """url=${sanitize(url)}"""
        result += """md5=${sanitize(md5)}"""
        result += """deviceType=${sanitize(deviceType)}"""
        result += """version=${sanitize(version)}"""
        result += """backupUrl=${sanitize(backupUrl)}"""
        return result.joinToString(prefix = "CMDSysupgrade{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance because the fields are read-only. unknownFields carries over unless
     * it is replaced, which is how redact clears it.
     */
    fun copy(
        url: String = this.url,
        md5: String = this.md5,
        deviceType: String = this.deviceType,
        version: String = this.version,
        backupUrl: String = this.backupUrl,
        unknownFields: ByteString = this.unknownFields,
    ): CMDSysupgrade = CMDSysupgrade(url, md5, deviceType, version, backupUrl, unknownFields)

    companion object {
        // The type URL and proto path identify this message to Wire. LENGTH_DELIMITED is the wire
        // type used when this message is nested as a field of another message.
        @JvmField
        val ADAPTER: ProtoAdapter<CMDSysupgrade> = object : ProtoAdapter<CMDSysupgrade>(
      FieldEncoding.LENGTH_DELIMITED, 
      CMDSysupgrade::class, 
      "type.googleapis.com/connecter.CMDSysupgrade", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
            // This result must agree byte for byte with encode, because writers size nested
            // messages with it. Each non-empty string adds a one-byte key, a varint length and its
            // UTF-8 bytes. For example, url "abc" adds 1 + 1 + 3 = 5 bytes.
            override fun encodedSize(value: CMDSysupgrade): Int {
                var size = value.unknownFields.size
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.md5 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5)
                if (value.deviceType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deviceType)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
                if (value.backupUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.backupUrl)
                return size
            }

            // Known fields go out in ascending tag order, and the preserved unknown bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: CMDSysupgrade) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                if (value.deviceType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deviceType)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
                if (value.backupUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.backupUrl)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards, so these steps run in
            // reverse. The bytes come out in the same order as the forward encode: tags 1 to 5,
            // then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CMDSysupgrade) {
                writer.writeBytes(value.unknownFields)
                if (value.backupUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.backupUrl)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
                if (value.deviceType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deviceType)
                if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // Each local starts at "" so a tag missing from the input leaves its field empty. If a
            // tag appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): CMDSysupgrade {
                var url: String = ""
                var md5: String = ""
                var deviceType: String = ""
                var version: String = ""
                var backupUrl: String = ""
                // forEachTag returns the bytes that readUnknownField collected for tags other than
                // 1 to 5.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> md5 = ProtoAdapter.STRING.decode(reader)
                        3 -> deviceType = ProtoAdapter.STRING.decode(reader)
                        4 -> version = ProtoAdapter.STRING.decode(reader)
                        5 -> backupUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CMDSysupgrade(
                  url = url,
                  md5 = md5,
                  deviceType = deviceType,
                  version = version,
                  backupUrl = backupUrl,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. The five strings are kept as they are because none of
            // their WireField annotations marks them as redacted.
            override fun redact(value: CMDSysupgrade): CMDSysupgrade = value.copy(
      unknownFields = ByteString.EMPTY
    )
        }

        private const val serialVersionUID: Long = 0L
    }
}
