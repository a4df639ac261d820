/*
 * Declares a proto3 message with no fields of its own, together with the ProtoAdapter that moves
 * its bytes in and out. The only content an instance carries is the unknownFields byte string.
 * With nothing known to read, decoding keeps every tag as unknown bytes and encoding writes them
 * back, so a default instance encodes to zero bytes. equals and hashCode therefore depend only on
 * those bytes.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

class CMDRestoreToFactory(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDRestoreToFactory, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDRestoreToFactory) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This is computed directly from the unknown bytes on each call, without using the cached
     * hashCode slot.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is always empty, so the result is always CMDRestoreToFactory{} and preserved
        // unknown bytes never show.
        return result.joinToString(separator = ", ", prefix = "CMDRestoreToFactory{", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields) = CMDRestoreToFactory(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDRestoreToFactory> = object : ProtoAdapter<CMDRestoreToFactory>(
            FieldEncoding.LENGTH_DELIMITED, 
            CMDRestoreToFactory::class, 
            "type.googleapis.com/connecter.CMDRestoreToFactory", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: CMDRestoreToFactory): Int {
                // The encoded size is just the count of preserved bytes, so an instance holding
                // none takes zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CMDRestoreToFactory) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CMDRestoreToFactory) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CMDRestoreToFactory {
                // Every tag is passed to readUnknownField, so all incoming fields are kept as raw
                // bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return CMDRestoreToFactory(
                    unknownFields = unknownFields
                )
            }

            // Redaction clears the only content there is, which gives an instance equal to
            // CMDRestoreToFactory().
            override fun redact(value: CMDRestoreToFactory): CMDRestoreToFactory = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
