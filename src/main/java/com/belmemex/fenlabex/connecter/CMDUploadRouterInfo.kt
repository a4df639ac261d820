/*
 * Defines a proto3 message that declares no fields, so its whole content is unknownFields.
 * Decoding sends every tag it reads into unknownFields, and encoding writes those bytes back
 * unchanged. As a result, its encoded size is exactly the size of unknownFields, and two instances
 * are equal only when those bytes match.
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

class CMDUploadRouterInfo(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMDUploadRouterInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This method is hidden from Kotlin callers and always throws AssertionError; use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMDUploadRouterInfo) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here and is recomputed from the ByteString on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The output is always the same text; any unknown bytes are never shown.
     */
    override fun toString(): String = "CMDUploadRouterInfo{}"

    fun copy(unknownFields: ByteString = this.unknownFields): CMDUploadRouterInfo =
            CMDUploadRouterInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CMDUploadRouterInfo> = object :
                ProtoAdapter<CMDUploadRouterInfo>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        CMDUploadRouterInfo::class, 
                        "type.googleapis.com/connecter.CMDUploadRouterInfo", 
                        Syntax.PROTO_3, 
                        null, 
                        "com/belmemex/fenlabex/connecter.proto"
                ) {
            override fun encodedSize(value: CMDUploadRouterInfo): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CMDUploadRouterInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CMDUploadRouterInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CMDUploadRouterInfo {
                // With no declared tags, every tag falls to the else branch and is kept as an
                // unknown field.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CMDUploadRouterInfo(
                        unknownFields = unknownFields
                )
            }

            // Clearing the only content yields an instance that encodes to zero bytes.
            override fun redact(value: CMDUploadRouterInfo): CMDUploadRouterInfo = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
