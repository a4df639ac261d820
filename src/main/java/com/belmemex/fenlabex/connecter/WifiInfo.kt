/*
 * Holds one immutable protobuf (proto3) message with twelve settings fields, named in two groups
 * (24g and 5g): an enable flag, SSID, password, encryption, channel and hidden flag for each
 * group. The companion ADAPTER does all the binary work: encodedSize, forward encode, reverse
 * encode and decode. The size and encode methods skip the same set of fields, so their results
 * agree. Decode starts every field at its proto3 default and overwrites it per tag. Unrecognised
 * tags and unknown enum numbers are kept in unknownFields, and both encoders write them back out.
 * equals, hashCode, toString and copy all cover the same twelve fields.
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
 * Each property has a WireField annotation giving its tag, its adapter as a Class#field reference,
 * its JSON name and the OMIT_IDENTITY label. Every default is the proto3 identity value (false,
 * "", None, Auto), so WifiInfo() encodes to an empty byte string. All properties are vals; the
 * hashCode cache depends on that.
 */
class WifiInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "enable24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val enable_24g: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ssid24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ssid_24g: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "password24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val password_24g: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.belmemex.fenlabex.connecter.WifiEncryption#ADAPTER",
        jsonName = "encryption24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val encryption_24g: WifiEncryption = WifiEncryption.None,
    @field:WireField(
        tag = 5,
        adapter = "com.belmemex.fenlabex.connecter.Channel24G#ADAPTER",
        jsonName = "channel24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val channel_24g: Channel24G = Channel24G.Auto_24G,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "enable5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val enable_5g: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ssid5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ssid_5g: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "password5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val password_5g: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.belmemex.fenlabex.connecter.WifiEncryption#ADAPTER",
        jsonName = "encryption5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val encryption_5g: WifiEncryption = WifiEncryption.None,
    @field:WireField(
        tag = 10,
        adapter = "com.belmemex.fenlabex.connecter.Channel5G#ADAPTER",
        jsonName = "channel5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val channel_5g: Channel5G = Channel5G.Auto_5G,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hide24g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val hide_24g: Boolean = false,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hide5g",
        label = WireField.Label.OMIT_IDENTITY
    )
    val hide_5g: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WifiInfo, Nothing>(ADAPTER, unknownFields) {

    // The companion holds the single ADAPTER that the constructor passes to Message, so every
    // instance shares one adapter.
    companion object {
        /**
         * Fixed version number for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<WifiInfo> = object : ProtoAdapter<WifiInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            WifiInfo::class, 
            "type.googleapis.com/connecter.WifiInfo", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            // This must skip exactly the fields that both encode methods skip, because writers use
            // this size for length prefixes. Example: with only enable_24g = true, the result is
            // one key byte plus one value byte, which is 2. With only ssid_24g = "abc", it is key
            // 1 + length 1 + 3 bytes, which is 5. Both examples also add the unknownFields size.
            override fun encodedSize(value: WifiInfo): Int {
                var size = value.unknownFields.size
                if (value.enable_24g != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_24g)
                if (value.ssid_24g != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssid_24g)
                if (value.password_24g != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.password_24g)
                if (value.encryption_24g != WifiEncryption.None) size += WifiEncryption.ADAPTER.encodedSizeWithTag(4, value.encryption_24g)
                if (value.channel_24g != Channel24G.Auto_24G) size += Channel24G.ADAPTER.encodedSizeWithTag(5, value.channel_24g)
                if (value.enable_5g != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_5g)
                if (value.ssid_5g != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ssid_5g)
                if (value.password_5g != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.password_5g)
                if (value.encryption_5g != WifiEncryption.None) size += WifiEncryption.ADAPTER.encodedSizeWithTag(9, value.encryption_5g)
                if (value.channel_5g != Channel5G.Auto_5G) size += Channel5G.ADAPTER.encodedSizeWithTag(10, value.channel_5g)
                // A plain if on the Boolean is the same test as the != false checks above: only
                // true is counted.
                if (value.hide_24g) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.hide_24g)
                if (value.hide_5g) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.hide_5g)
                return size
            }

            // Writes the non-default fields in ascending tag order, then the unknown field bytes
            // last.
            override fun encode(writer: ProtoWriter, value: WifiInfo) {
                if (value.enable_24g != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_24g)
                if (value.ssid_24g != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid_24g)
                if (value.password_24g != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password_24g)
                if (value.encryption_24g != WifiEncryption.None) WifiEncryption.ADAPTER.encodeWithTag(writer, 4, value.encryption_24g)
                if (value.channel_24g != Channel24G.Auto_24G) Channel24G.ADAPTER.encodeWithTag(writer, 5, value.channel_24g)
                if (value.enable_5g != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_5g)
                if (value.ssid_5g != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ssid_5g)
                if (value.password_5g != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.password_5g)
                if (value.encryption_5g != WifiEncryption.None) WifiEncryption.ADAPTER.encodeWithTag(writer, 9, value.encryption_5g)
                if (value.channel_5g != Channel5G.Auto_5G) Channel5G.ADAPTER.encodeWithTag(writer, 10, value.channel_5g)
                if (value.hide_24g) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.hide_24g)
                if (value.hide_5g) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.hide_5g)
                // Writing the retained bytes means a decoded message that is re-encoded keeps the
                // fields this class did not recognise. That includes enum numbers that decode
                // moved into unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so these steps run in
            // the exact opposite order to the forward encode. The final bytes still read tag 1
            // through 12 followed by the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: WifiInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.hide_5g) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.hide_5g)
                if (value.hide_24g) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.hide_24g)
                if (value.channel_5g != Channel5G.Auto_5G) Channel5G.ADAPTER.encodeWithTag(writer, 10, value.channel_5g)
                if (value.encryption_5g != WifiEncryption.None) WifiEncryption.ADAPTER.encodeWithTag(writer, 9, value.encryption_5g)
                if (value.password_5g != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.password_5g)
                if (value.ssid_5g != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ssid_5g)
                if (value.enable_5g != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_5g)
                if (value.channel_24g != Channel24G.Auto_24G) Channel24G.ADAPTER.encodeWithTag(writer, 5, value.channel_24g)
                if (value.encryption_24g != WifiEncryption.None) WifiEncryption.ADAPTER.encodeWithTag(writer, 4, value.encryption_24g)
                if (value.password_24g != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password_24g)
                if (value.ssid_24g != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid_24g)
                if (value.enable_24g != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_24g)
            }

            // Each local starts at the proto3 default, so an absent tag leaves that default in the
            // result. forEachTag reads until the message ends and returns the retained unknown
            // bytes. Tags with no case go through readUnknownField into those bytes. If a tag
            // appears more than once, the last occurrence wins, because each one simply overwrites
            // the local.
            override fun decode(reader: ProtoReader): WifiInfo {
                var enable_24g = false
                var ssid_24g = ""
                var password_24g = ""
                var encryption_24g = WifiEncryption.None
                var channel_24g = Channel24G.Auto_24G
                var enable_5g = false
                var ssid_5g = ""
                var password_5g = ""
                var encryption_5g = WifiEncryption.None
                var channel_5g = Channel5G.Auto_5G
                var hide_24g = false
                var hide_5g = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> enable_24g = ProtoAdapter.BOOL.decode(reader)
                        2 -> ssid_24g = ProtoAdapter.STRING.decode(reader)
                        3 -> password_24g = ProtoAdapter.STRING.decode(reader)
                        // If the number read is not a constant of WifiEncryption, the adapter
                        // throws. The catch stores the raw number as a varint unknown field under
                        // the same tag. encryption_24g then keeps its prior value, which is None
                        // unless an earlier tag 4 set it. Example: an undefined number on tag 4
                        // leaves None here, and the number is written back out on encode.
                        4 -> try {
                            encryption_24g = WifiEncryption.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as tag 4: an undefined Channel24G number leaves
                        // channel_24g unchanged and is kept as an unknown varint under tag 5.
                        5 -> try {
                            channel_24g = Channel24G.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> enable_5g = ProtoAdapter.BOOL.decode(reader)
                        7 -> ssid_5g = ProtoAdapter.STRING.decode(reader)
                        8 -> password_5g = ProtoAdapter.STRING.decode(reader)
                        // Same handling as tag 4, for the 5g encryption field on tag 9.
                        9 -> try {
                            encryption_5g = WifiEncryption.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling for Channel5G on tag 10: channel_5g stays at its prior
                        // value, and the number is retained in unknownFields.
                        10 -> try {
                            channel_5g = Channel5G.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> hide_24g = ProtoAdapter.BOOL.decode(reader)
                        12 -> hide_5g = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to its property whatever the parameter order.
                // The constructor does no further checks.
                return WifiInfo(
                    enable_24g = enable_24g,
                    ssid_24g = ssid_24g,
                    password_24g = password_24g,
                    encryption_24g = encryption_24g,
                    channel_24g = channel_24g,
                    enable_5g = enable_5g,
                    ssid_5g = ssid_5g,
                    password_5g = password_5g,
                    encryption_5g = encryption_5g,
                    channel_5g = channel_5g,
                    hide_24g = hide_24g,
                    hide_5g = hide_5g,
                    unknownFields = unknownFields
                )
            }

            // Keeps every field and drops only the unknown fields.
            override fun redact(value: WifiInfo): WifiInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // HIDDEN makes the method invisible to Kotlin callers. Kotlin code changes a message through
    // copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Calling it always throws AssertionError; no builder exists in this class.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then all twelve fields. Two messages that differ only in
    // retained unknown bytes are unequal, so a redacted copy of a message with unknown fields does
    // not equal the original.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WifiInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (enable_24g != other.enable_24g) return false
        if (ssid_24g != other.ssid_24g) return false
        if (password_24g != other.password_24g) return false
        if (encryption_24g != other.encryption_24g) return false
        if (channel_24g != other.channel_24g) return false
        if (enable_5g != other.enable_5g) return false
        if (ssid_5g != other.ssid_5g) return false
        if (password_5g != other.password_5g) return false
        if (encryption_5g != other.encryption_5g) return false
        if (channel_5g != other.channel_5g) return false
        if (hide_24g != other.hide_24g) return false
        if (hide_5g != other.hide_5g) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // true hash of 0 is recomputed on each call but stays correct. Each step multiplies the
    // running value by 37 and adds the next field's hash, so field order affects the result. The
    // cache is valid because every property is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + enable_24g.hashCode()
            result = result * 37 + ssid_24g.hashCode()
            result = result * 37 + password_24g.hashCode()
            result = result * 37 + encryption_24g.hashCode()
            result = result * 37 + channel_24g.hashCode()
            result = result * 37 + enable_5g.hashCode()
            result = result * 37 + ssid_5g.hashCode()
            result = result * 37 + password_5g.hashCode()
            result = result * 37 + encryption_5g.hashCode()
            result = result * 37 + channel_5g.hashCode()
            result = result * 37 + hide_24g.hashCode()
            result = result * 37 + hide_5g.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists all twelve fields, including defaults, in tag order, for example
    // WifiInfo{enable_24g=false, ssid_24g=..., ...}. String fields pass through sanitize, while
    // enums and booleans print as is. unknownFields are not printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """enable_24g=$enable_24g"""
        result += """ssid_24g=${sanitize(ssid_24g)}"""
        result += """password_24g=${sanitize(password_24g)}"""
        result += """encryption_24g=$encryption_24g"""
        result += """channel_24g=$channel_24g"""
        result += """enable_5g=$enable_5g"""
        result += """ssid_5g=${sanitize(ssid_5g)}"""
        result += """password_5g=${sanitize(password_5g)}"""
        result += """encryption_5g=$encryption_5g"""
        result += """channel_5g=$channel_5g"""
        result += """hide_24g=$hide_24g"""
        result += """hide_5g=$hide_5g"""
        return result.joinToString(prefix = "WifiInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only what changes; redact
    // depends on this to replace just unknownFields. The class is not a data class, so this is the
    // only copy function. Its positional call must follow the constructor's parameter order.
    fun copy(
        enable_24g: Boolean = this.enable_24g,
        ssid_24g: String = this.ssid_24g,
        password_24g: String = this.password_24g,
        encryption_24g: WifiEncryption = this.encryption_24g,
        channel_24g: Channel24G = this.channel_24g,
        enable_5g: Boolean = this.enable_5g,
        ssid_5g: String = this.ssid_5g,
        password_5g: String = this.password_5g,
        encryption_5g: WifiEncryption = this.encryption_5g,
        channel_5g: Channel5G = this.channel_5g,
        hide_24g: Boolean = this.hide_24g,
        hide_5g: Boolean = this.hide_5g,
        unknownFields: ByteString = this.unknownFields
    ): WifiInfo = WifiInfo(enable_24g, ssid_24g, password_24g, encryption_24g, channel_24g, enable_5g, ssid_5g,
        password_5g, encryption_5g, channel_5g, hide_24g, hide_5g, unknownFields)
}
