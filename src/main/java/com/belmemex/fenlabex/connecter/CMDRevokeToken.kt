/*
 * Provides a proto3 message with no declared fields, plus its ProtoAdapter. All the state an
 * instance has is the unknownFields byte string collected while decoding. Both writer directions
 * write those bytes as they are, so an instance decoded from input re-encodes to the same fields,
 * and a default instance encodes to nothing. Equality and hashing look at those bytes alone.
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

class CMDRevokeToken(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDRevokeToken, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws and cannot be called from Kotlin; instances come from the constructor or
     * from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDRevokeToken) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no fields to list, the output is always CMDRevokeToken{}, whatever unknown bytes
        // the instance holds.
        return result.joinToString(prefix = "CMDRevokeToken{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields) = CMDRevokeToken(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDRevokeToken> = object : ProtoAdapter<CMDRevokeToken>(
            FieldEncoding.LENGTH_DELIMITED, 
            CMDRevokeToken::class, 
            "type.googleapis.com/connecter.CMDRevokeToken", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            override fun encodedSize(value: CMDRevokeToken): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CMDRevokeToken) {
                writer.writeBytes(value.unknownFields)
            }

            // Only unknown bytes exist, so forward and reverse encoding each write the same single
            // block.
            override fun encode(writer: ReverseProtoWriter, value: CMDRevokeToken) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CMDRevokeToken {
                // Any incoming tag is treated as unknown here and is stored for later re-encoding.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return CMDRevokeToken(
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with no unknown bytes, equal to CMDRevokeToken().
            override fun redact(value: CMDRevokeToken): CMDRevokeToken = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
