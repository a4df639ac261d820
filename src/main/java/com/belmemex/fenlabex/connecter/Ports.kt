/*
 * Holds a proto3 message with four optional PortInfo entries, one WAN and three LAN, plus any
 * unrecognized field bytes so that they survive a decode and encode round trip. The companion
 * ADAPTER does all the wire work. encodedSize adds up the present fields, encode writes them in
 * tag order, or in reverse order for a ReverseProtoWriter, and decode reads tags into locals
 * before building the object once. equals and hashCode both cover unknownFields, and the hash is
 * cached in the Message base class.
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
import kotlin.DeprecationLevel

class Ports(
    @field:WireField(
        tag = 1,
        adapter = "com.belmemex.fenlabex.connecter.PortInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val wan: PortInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.belmemex.fenlabex.connecter.PortInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val lan1: PortInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.belmemex.fenlabex.connecter.PortInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val lan2: PortInfo? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.belmemex.fenlabex.connecter.PortInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val lan3: PortInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Ports, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws, so a changed instance has to be made with copy
     * instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ports) return false
        // Unknown bytes take part in equality, so two messages whose known fields match but whose
        // unrecognized tags differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (wan != other.wan) return false
        if (lan1 != other.lan1) return false
        if (lan2 != other.lan2) return false
        if (lan3 != other.lan3) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class stores the cached hash, and 0 means it has not been computed yet, so a
        // message whose real hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null port adds 0 after the multiply. With every port null, the result is
            // unknownFields.hashCode() times 37 to the fourth power, with Int overflow wrapping.
            result = result * 37 + (wan?.hashCode() ?: 0)
            result = result * 37 + (lan1?.hashCode() ?: 0)
            result = result * 37 + (lan2?.hashCode() ?: 0)
            result = result * 37 + (lan3?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null ports are left out, so an instance with every port null prints as "Ports{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wan != null) result += """wan=$wan"""
        if (lan1 != null) result += """lan1=$lan1"""
        if (lan2 != null) result += """lan2=$lan2"""
        if (lan3 != null) result += """lan3=$lan3"""
        return result.joinToString(prefix = "Ports{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(lan2 = x) changes only lan2 and keeps
     * the unknown bytes.
     */
    fun copy(
        wan: PortInfo? = this.wan,
        lan1: PortInfo? = this.lan1,
        lan2: PortInfo? = this.lan2,
        lan3: PortInfo? = this.lan3,
        unknownFields: ByteString = this.unknownFields,
    ): Ports = Ports(wan, lan1, lan2, lan3, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Ports> = object : ProtoAdapter<Ports>(
            FieldEncoding.LENGTH_DELIMITED, 
            Ports::class, 
            "type.googleapis.com/connecter.Ports", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: Ports): Int {
                // Starts from the raw size of the unknown bytes, because they already hold their
                // own tags. A null port adds nothing, so an empty message has size 0.
                var size = value.unknownFields.size
                if (value.wan != null) size += PortInfo.ADAPTER.encodedSizeWithTag(1, value.wan)
                if (value.lan1 != null) size += PortInfo.ADAPTER.encodedSizeWithTag(2, value.lan1)
                if (value.lan2 != null) size += PortInfo.ADAPTER.encodedSizeWithTag(3, value.lan2)
                if (value.lan3 != null) size += PortInfo.ADAPTER.encodedSizeWithTag(4, value.lan3)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Ports) {
                if (value.wan != null) PortInfo.ADAPTER.encodeWithTag(writer, 1, value.wan)
                if (value.lan1 != null) PortInfo.ADAPTER.encodeWithTag(writer, 2, value.lan1)
                if (value.lan2 != null) PortInfo.ADAPTER.encodeWithTag(writer, 3, value.lan2)
                if (value.lan3 != null) PortInfo.ADAPTER.encodeWithTag(writer, 4, value.lan3)
                // The unknown fields go after every known field, which is the order that decode
                // then collects them back into unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run backwards:
            // unknown bytes first, then tags 4 down to 1. The bytes that result are in the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Ports) {
                writer.writeBytes(value.unknownFields)
                if (value.lan3 != null) PortInfo.ADAPTER.encodeWithTag(writer, 4, value.lan3)
                if (value.lan2 != null) PortInfo.ADAPTER.encodeWithTag(writer, 3, value.lan2)
                if (value.lan1 != null) PortInfo.ADAPTER.encodeWithTag(writer, 2, value.lan1)
                if (value.wan != null) PortInfo.ADAPTER.encodeWithTag(writer, 1, value.wan)
            }

            override fun decode(reader: ProtoReader): Ports {
                var wan: PortInfo? = null
                var lan1: PortInfo? = null
                var lan2: PortInfo? = null
                var lan3: PortInfo? = null
                // forEachTag loops over every tag in the message and returns the bytes that
                // readUnknownField kept for tags other than 1 to 4. If a tag appears more than
                // once, the later decoded PortInfo replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> wan = PortInfo.ADAPTER.decode(reader)
                        2 -> lan1 = PortInfo.ADAPTER.decode(reader)
                        3 -> lan2 = PortInfo.ADAPTER.decode(reader)
                        4 -> lan3 = PortInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Ports(
                    wan = wan,
                    lan1 = lan1,
                    lan2 = lan2,
                    lan3 = lan3,
                    unknownFields = unknownFields
                )
            }

            // Each present port is passed through PortInfo's own redact, and the unknown bytes are
            // dropped, since their content cannot be checked.
            override fun redact(value: Ports): Ports = value.copy(
                wan = value.wan?.let(PortInfo.ADAPTER::redact),
                lan1 = value.lan1?.let(PortInfo.ADAPTER::redact),
                lan2 = value.lan2?.let(PortInfo.ADAPTER::redact),
                lan3 = value.lan3?.let(PortInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serialization version for the JVM serialization that Message supports.
        private const val serialVersionUID: Long = 0L
    }
}
