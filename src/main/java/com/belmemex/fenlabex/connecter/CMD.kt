/*
 * Defines the command envelope exchanged as a proto3 message: one object carries at most one
 * command member plus a numeric cmdID, and it converts to and from bytes through a shared ADAPTER.
 * Callers build a CMD with named arguments, where the init check rejects more than one command, or
 * they get one from ADAPTER.decode. Encoding asks encodedSize first, then calls encode with a
 * forward or reverse writer. Both paths must keep the same null and zero rules so that the size
 * matches the bytes written. Value equality, the cached hash and toString cover every member plus
 * the unknown bytes.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Each command member is tied to the "cmd" oneof by its annotation, so at most one may be set, and
 * a null member is simply absent on the wire. cmdID uses tag 20 with OMIT_IDENTITY, so zero is
 * never written and reads back as zero. unknownFields keeps bytes for tags this class does not
 * handle, so they survive a decode and re-encode round trip.
 */
class CMD(
    @field:WireField(
            tag = 1,
            adapter = "com.belmemex.fenlabex.connecter.CMDSysupgrade#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 0,
    )
    val sysupgrade: CMDSysupgrade? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetWifi#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 1,
    )
    val setWifi: CMDSetWifi? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.belmemex.fenlabex.connecter.CMDUploadRouterInfo#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 2,
    )
    val uploadRouterInfo: CMDUploadRouterInfo? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.belmemex.fenlabex.connecter.CMDConnect#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 3,
    )
    val connect: CMDConnect? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.belmemex.fenlabex.connecter.CDMDisconnect#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 4,
    )
    val disconnect: CDMDisconnect? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetMode#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 5,
    )
    val setMode: CMDSetMode? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetBWList#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 6,
    )
    val setBWList: CMDSetBWList? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.belmemex.fenlabex.connecter.CMDReboot#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 7,
    )
    val reboot: CMDReboot? = null,
    @field:WireField(
            tag = 9,
            adapter = "com.belmemex.fenlabex.connecter.CMDRevokeToken#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 8,
    )
    val revokeToken: CMDRevokeToken? = null,
    @field:WireField(
            tag = 10,
            adapter = "com.belmemex.fenlabex.connecter.CDMSetLanIP#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 9,
    )
    val setLanIP: CDMSetLanIP? = null,
    @field:WireField(
            tag = 11,
            adapter = "com.belmemex.fenlabex.connecter.CMDRestoreToFactory#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 10,
    )
    val restoreToFactory: CMDRestoreToFactory? = null,
    @field:WireField(
            tag = 12,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetForceProxyIPs#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 11,
    )
    val setForceProxyIPs: CMDSetForceProxyIPs? = null,
    @field:WireField(
            tag = 13,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetLed#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 12,
    )
    val setLed: CMDSetLed? = null,
    @field:WireField(
            tag = 14,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetAutoConnect#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 13,
    )
    val setAutoConnect: CMDSetAutoConnect? = null,
    @field:WireField(
            tag = 15,
            adapter = "com.belmemex.fenlabex.connecter.CMDSetWanMTU#ADAPTER",
            oneofName = "cmd",
            schemaIndex = 14,
    )
    val setWanMTU: CMDSetWanMTU? = null,
    @field:WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 15,
    )
    val cmdID: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CMD, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts how many arguments are non-null. require throws
        // IllegalArgumentException when two or more command members are set, so no CMD can exist
        // with an ambiguous command. This also applies to objects built by decode and copy,
        // because both go through this constructor.
        require(countNonNull(sysupgrade, setWifi, uploadRouterInfo, connect, disconnect,
            setMode, setBWList, reboot, revokeToken, setLanIP, restoreToFactory, setForceProxyIPs,
            setLed, setAutoConnect, setWanMTU) <= 1) {
            "At most one of sysupgrade, setWifi, uploadRouterInfo, connect, disconnect, setMode, setBWList, reboot, revokeToken, setLanIP, restoreToFactory, setForceProxyIPs, setLed, setAutoConnect, setWanMTU may be non-null"
        }
    }

    // HIDDEN keeps this member out of Kotlin callers' reach, and any call that still reaches it
    // throws AssertionError. Use the constructor or copy instead.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality compares every field by value, including unknownFields. So two messages with the
    // same commands but different unread trailing bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CMD) return false
        if (unknownFields != other.unknownFields) return false
        if (sysupgrade != other.sysupgrade) return false
        if (setWifi != other.setWifi) return false
        if (uploadRouterInfo != other.uploadRouterInfo) return false
        if (connect != other.connect) return false
        if (disconnect != other.disconnect) return false
        if (setMode != other.setMode) return false
        if (setBWList != other.setBWList) return false
        if (reboot != other.reboot) return false
        if (revokeToken != other.revokeToken) return false
        if (setLanIP != other.setLanIP) return false
        if (restoreToFactory != other.restoreToFactory) return false
        if (setForceProxyIPs != other.setForceProxyIPs) return false
        if (setLed != other.setLed) return false
        if (setAutoConnect != other.setAutoConnect) return false
        if (setWanMTU != other.setWanMTU) return false
        if (cmdID != other.cmdID) return false
        return true
    }

    // The result is cached in the inherited hashCode field. This works because all properties are
    // read-only vals, so the value cannot go stale.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed". A message whose real hash works out to exactly 0 is
        // therefore recomputed on every call, but it still returns the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with a null member adding
            // 0. Int overflow wraps silently, which is harmless for hashing. The field order must
            // stay the same as in equals, so that equal objects hash the same.
            result = result * 37 + (sysupgrade?.hashCode() ?: 0)
            result = result * 37 + (setWifi?.hashCode() ?: 0)
            result = result * 37 + (uploadRouterInfo?.hashCode() ?: 0)
            result = result * 37 + (connect?.hashCode() ?: 0)
            result = result * 37 + (disconnect?.hashCode() ?: 0)
            result = result * 37 + (setMode?.hashCode() ?: 0)
            result = result * 37 + (setBWList?.hashCode() ?: 0)
            result = result * 37 + (reboot?.hashCode() ?: 0)
            result = result * 37 + (revokeToken?.hashCode() ?: 0)
            result = result * 37 + (setLanIP?.hashCode() ?: 0)
            result = result * 37 + (restoreToFactory?.hashCode() ?: 0)
            result = result * 37 + (setForceProxyIPs?.hashCode() ?: 0)
            result = result * 37 + (setLed?.hashCode() ?: 0)
            result = result * 37 + (setAutoConnect?.hashCode() ?: 0)
            result = result * 37 + (setWanMTU?.hashCode() ?: 0)
            result = result * 37 + cmdID.hashCode()
            hashCode = result
        }
        return result
    }

    // Only the command member that is present is printed, while cmdID is always printed. For
    // example, a message with only reboot set and cmdID 3 prints as CMD{reboot=..., cmdID=3}, and
    // an empty message prints CMD{cmdID=0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sysupgrade != null) result += """sysupgrade=$sysupgrade"""
        if (setWifi != null) result += """setWifi=$setWifi"""
        if (uploadRouterInfo != null) result += """uploadRouterInfo=$uploadRouterInfo"""
        if (connect != null) result += """connect=$connect"""
        if (disconnect != null) result += """disconnect=$disconnect"""
        if (setMode != null) result += """setMode=$setMode"""
        if (setBWList != null) result += """setBWList=$setBWList"""
        if (reboot != null) result += """reboot=$reboot"""
        if (revokeToken != null) result += """revokeToken=$revokeToken"""
        if (setLanIP != null) result += """setLanIP=$setLanIP"""
        if (restoreToFactory != null) result += """restoreToFactory=$restoreToFactory"""
        if (setForceProxyIPs != null) result += """setForceProxyIPs=$setForceProxyIPs"""
        if (setLed != null) result += """setLed=$setLed"""
        if (setAutoConnect != null) result += """setAutoConnect=$setAutoConnect"""
        if (setWanMTU != null) result += """setWanMTU=$setWanMTU"""
        result += """cmdID=$cmdID"""
        return result.joinToString(prefix = "CMD{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so only the fields you name change. The new
    // object goes through the constructor's check, so setting a second command without nulling the
    // first throws. For example, copy(setLed = x) on a message that already holds reboot fails;
    // use copy(reboot = null, setLed = x).
    fun copy(
        sysupgrade: CMDSysupgrade? = this.sysupgrade,
        setWifi: CMDSetWifi? = this.setWifi,
        uploadRouterInfo: CMDUploadRouterInfo? = this.uploadRouterInfo,
        connect: CMDConnect? = this.connect,
        disconnect: CDMDisconnect? = this.disconnect,
        setMode: CMDSetMode? = this.setMode,
        setBWList: CMDSetBWList? = this.setBWList,
        reboot: CMDReboot? = this.reboot,
        revokeToken: CMDRevokeToken? = this.revokeToken,
        setLanIP: CDMSetLanIP? = this.setLanIP,
        restoreToFactory: CMDRestoreToFactory? = this.restoreToFactory,
        setForceProxyIPs: CMDSetForceProxyIPs? = this.setForceProxyIPs,
        setLed: CMDSetLed? = this.setLed,
        setAutoConnect: CMDSetAutoConnect? = this.setAutoConnect,
        setWanMTU: CMDSetWanMTU? = this.setWanMTU,
        cmdID: Int = this.cmdID,
        unknownFields: ByteString = this.unknownFields,
    ): CMD = CMD(sysupgrade, setWifi, uploadRouterInfo, connect, disconnect, setMode, setBWList,
        reboot, revokeToken, setLanIP, restoreToFactory, setForceProxyIPs, setLed, setAutoConnect,
        setWanMTU, cmdID, unknownFields)

    companion object {
        // Declared as a LENGTH_DELIMITED proto3 adapter under the type URL shown, so this message
        // nests as a length-prefixed field wherever other messages embed it. JvmField exposes it
        // to Java as a plain static field.
        @JvmField
        val ADAPTER: ProtoAdapter<CMD> = object : ProtoAdapter<CMD>(
            FieldEncoding.LENGTH_DELIMITED, 
            CMD::class, 
            "type.googleapis.com/connecter.CMD", 
            Syntax.PROTO_3, 
            null, 
            "com/belmemex/fenlabex/connecter.proto"
        ) {
            // This must match exactly what encode writes, because writers rely on it to size
            // length prefixes. Each nested adapter's encodedSizeWithTag returns 0 for a null
            // value, so only the single present command contributes its tag, length and body.
            // unknownFields is counted verbatim.
            override fun encodedSize(value: CMD): Int {
                var size = value.unknownFields.size
                size += CMDSysupgrade.ADAPTER.encodedSizeWithTag(1, value.sysupgrade)
                size += CMDSetWifi.ADAPTER.encodedSizeWithTag(2, value.setWifi)
                size += CMDUploadRouterInfo.ADAPTER.encodedSizeWithTag(3, value.uploadRouterInfo)
                size += CMDConnect.ADAPTER.encodedSizeWithTag(4, value.connect)
                size += CDMDisconnect.ADAPTER.encodedSizeWithTag(5, value.disconnect)
                size += CMDSetMode.ADAPTER.encodedSizeWithTag(6, value.setMode)
                size += CMDSetBWList.ADAPTER.encodedSizeWithTag(7, value.setBWList)
                size += CMDReboot.ADAPTER.encodedSizeWithTag(8, value.reboot)
                size += CMDRevokeToken.ADAPTER.encodedSizeWithTag(9, value.revokeToken)
                size += CDMSetLanIP.ADAPTER.encodedSizeWithTag(10, value.setLanIP)
                size += CMDRestoreToFactory.ADAPTER.encodedSizeWithTag(11, value.restoreToFactory)
                size += CMDSetForceProxyIPs.ADAPTER.encodedSizeWithTag(12, value.setForceProxyIPs)
                size += CMDSetLed.ADAPTER.encodedSizeWithTag(13, value.setLed)
                size += CMDSetAutoConnect.ADAPTER.encodedSizeWithTag(14, value.setAutoConnect)
                size += CMDSetWanMTU.ADAPTER.encodedSizeWithTag(15, value.setWanMTU)
                // The zero check matches the encoders' rule of skipping zero. In numbers: tag 20
                // makes a two-byte key, because 20 shifted left by 3 is 160, which is above 127.
                // So cmdID 5 adds 3 bytes. A negative cmdID is sign-extended to a ten-byte varint,
                // so -1 adds 12 bytes.
                if (value.cmdID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.cmdID)
                return size
            }

            // Nested encodeWithTag calls write nothing for null, so only the one set command
            // reaches the output. cmdID is written before tags 1 to 15, so the fields are not in
            // ascending tag order. Decode accepts any order, so this does not affect reading.
            override fun encode(writer: ProtoWriter, value: CMD) {
                if (value.cmdID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.cmdID)
                CMDSysupgrade.ADAPTER.encodeWithTag(writer, 1, value.sysupgrade)
                CMDSetWifi.ADAPTER.encodeWithTag(writer, 2, value.setWifi)
                CMDUploadRouterInfo.ADAPTER.encodeWithTag(writer, 3, value.uploadRouterInfo)
                CMDConnect.ADAPTER.encodeWithTag(writer, 4, value.connect)
                CDMDisconnect.ADAPTER.encodeWithTag(writer, 5, value.disconnect)
                CMDSetMode.ADAPTER.encodeWithTag(writer, 6, value.setMode)
                CMDSetBWList.ADAPTER.encodeWithTag(writer, 7, value.setBWList)
                CMDReboot.ADAPTER.encodeWithTag(writer, 8, value.reboot)
                CMDRevokeToken.ADAPTER.encodeWithTag(writer, 9, value.revokeToken)
                CDMSetLanIP.ADAPTER.encodeWithTag(writer, 10, value.setLanIP)
                CMDRestoreToFactory.ADAPTER.encodeWithTag(writer, 11, value.restoreToFactory)
                CMDSetForceProxyIPs.ADAPTER.encodeWithTag(writer, 12, value.setForceProxyIPs)
                CMDSetLed.ADAPTER.encodeWithTag(writer, 13, value.setLed)
                CMDSetAutoConnect.ADAPTER.encodeWithTag(writer, 14, value.setAutoConnect)
                CMDSetWanMTU.ADAPTER.encodeWithTag(writer, 15, value.setWanMTU)
                // The unknown bytes are written last and unchanged, so fields this class did not
                // read are passed through as-is.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so calls are made
            // in the opposite order to the forward encode. The result has the same byte layout:
            // cmdID first, then commands, then unknown bytes. Keep the two methods mirrored when
            // adding a field.
            override fun encode(writer: ReverseProtoWriter, value: CMD) {
                // Written first here so that it lands last in the finished output, matching the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                CMDSetWanMTU.ADAPTER.encodeWithTag(writer, 15, value.setWanMTU)
                CMDSetAutoConnect.ADAPTER.encodeWithTag(writer, 14, value.setAutoConnect)
                CMDSetLed.ADAPTER.encodeWithTag(writer, 13, value.setLed)
                CMDSetForceProxyIPs.ADAPTER.encodeWithTag(writer, 12, value.setForceProxyIPs)
                CMDRestoreToFactory.ADAPTER.encodeWithTag(writer, 11, value.restoreToFactory)
                CDMSetLanIP.ADAPTER.encodeWithTag(writer, 10, value.setLanIP)
                CMDRevokeToken.ADAPTER.encodeWithTag(writer, 9, value.revokeToken)
                CMDReboot.ADAPTER.encodeWithTag(writer, 8, value.reboot)
                CMDSetBWList.ADAPTER.encodeWithTag(writer, 7, value.setBWList)
                CMDSetMode.ADAPTER.encodeWithTag(writer, 6, value.setMode)
                CDMDisconnect.ADAPTER.encodeWithTag(writer, 5, value.disconnect)
                CMDConnect.ADAPTER.encodeWithTag(writer, 4, value.connect)
                CMDUploadRouterInfo.ADAPTER.encodeWithTag(writer, 3, value.uploadRouterInfo)
                CMDSetWifi.ADAPTER.encodeWithTag(writer, 2, value.setWifi)
                CMDSysupgrade.ADAPTER.encodeWithTag(writer, 1, value.sysupgrade)
                // The last call places cmdID at the front of the output. The zero check matches
                // the forward encode and encodedSize.
                if (value.cmdID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.cmdID)
            }

            // Every member starts out null and cmdID starts at 0. So a field absent from the input
            // keeps its proto3 default, and an empty input decodes to CMD{cmdID=0}.
            override fun decode(reader: ProtoReader): CMD {
                var sysupgrade: CMDSysupgrade? = null
                var setWifi: CMDSetWifi? = null
                var uploadRouterInfo: CMDUploadRouterInfo? = null
                var connect: CMDConnect? = null
                var disconnect: CDMDisconnect? = null
                var setMode: CMDSetMode? = null
                var setBWList: CMDSetBWList? = null
                var reboot: CMDReboot? = null
                var revokeToken: CMDRevokeToken? = null
                var setLanIP: CDMSetLanIP? = null
                var restoreToFactory: CMDRestoreToFactory? = null
                var setForceProxyIPs: CMDSetForceProxyIPs? = null
                var setLed: CMDSetLed? = null
                var setAutoConnect: CMDSetAutoConnect? = null
                var setWanMTU: CMDSetWanMTU? = null
                var cmdID: Int = 0
                // forEachTag reads tags in whatever order they appear and returns the bytes
                // collected by readUnknownField for unhandled tags. If the same tag appears twice,
                // the later value replaces the earlier one here, with no merging. If two different
                // command tags appear, both variables end up set and the constructor's check
                // throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sysupgrade = CMDSysupgrade.ADAPTER.decode(reader)
                        2 -> setWifi = CMDSetWifi.ADAPTER.decode(reader)
                        3 -> uploadRouterInfo = CMDUploadRouterInfo.ADAPTER.decode(reader)
                        4 -> connect = CMDConnect.ADAPTER.decode(reader)
                        5 -> disconnect = CDMDisconnect.ADAPTER.decode(reader)
                        6 -> setMode = CMDSetMode.ADAPTER.decode(reader)
                        7 -> setBWList = CMDSetBWList.ADAPTER.decode(reader)
                        8 -> reboot = CMDReboot.ADAPTER.decode(reader)
                        9 -> revokeToken = CMDRevokeToken.ADAPTER.decode(reader)
                        10 -> setLanIP = CDMSetLanIP.ADAPTER.decode(reader)
                        11 -> restoreToFactory = CMDRestoreToFactory.ADAPTER.decode(reader)
                        12 -> setForceProxyIPs = CMDSetForceProxyIPs.ADAPTER.decode(reader)
                        13 -> setLed = CMDSetLed.ADAPTER.decode(reader)
                        14 -> setAutoConnect = CMDSetAutoConnect.ADAPTER.decode(reader)
                        15 -> setWanMTU = CMDSetWanMTU.ADAPTER.decode(reader)
                        // Any tag outside 1 to 15 and 20 is kept as unknown data rather than
                        // dropped, so a newer sender's extra fields round-trip through this class.
                        20 -> cmdID = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor runs the one-command check on the decoded values, so the adapter
                // never returns an invalid CMD.
                return CMD(
                    sysupgrade = sysupgrade,
                    setWifi = setWifi,
                    uploadRouterInfo = uploadRouterInfo,
                    connect = connect,
                    disconnect = disconnect,
                    setMode = setMode,
                    setBWList = setBWList,
                    reboot = reboot,
                    revokeToken = revokeToken,
                    setLanIP = setLanIP,
                    restoreToFactory = restoreToFactory,
                    setForceProxyIPs = setForceProxyIPs,
                    setLed = setLed,
                    setAutoConnect = setAutoConnect,
                    setWanMTU = setWanMTU,
                    cmdID = cmdID,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes the present command through its own adapter's redact and leaves
            // cmdID as it is. It also drops unknownFields, so unread bytes cannot leak through a
            // redacted copy. Because at most one member is non-null, the resulting copy still
            // passes the constructor's check.
            override fun redact(value: CMD): CMD = value.copy(
                sysupgrade = value.sysupgrade?.let(CMDSysupgrade.ADAPTER::redact),
                setWifi = value.setWifi?.let(CMDSetWifi.ADAPTER::redact),
                uploadRouterInfo = value.uploadRouterInfo?.let(CMDUploadRouterInfo.ADAPTER::redact),
                connect = value.connect?.let(CMDConnect.ADAPTER::redact),
                disconnect = value.disconnect?.let(CDMDisconnect.ADAPTER::redact),
                setMode = value.setMode?.let(CMDSetMode.ADAPTER::redact),
                setBWList = value.setBWList?.let(CMDSetBWList.ADAPTER::redact),
                reboot = value.reboot?.let(CMDReboot.ADAPTER::redact),
                revokeToken = value.revokeToken?.let(CMDRevokeToken.ADAPTER::redact),
                setLanIP = value.setLanIP?.let(CDMSetLanIP.ADAPTER::redact),
                restoreToFactory = value.restoreToFactory?.let(CMDRestoreToFactory.ADAPTER::redact),
                setForceProxyIPs = value.setForceProxyIPs?.let(CMDSetForceProxyIPs.ADAPTER::redact),
                setLed = value.setLed?.let(CMDSetLed.ADAPTER::redact),
                setAutoConnect = value.setAutoConnect?.let(CMDSetAutoConnect.ADAPTER::redact),
                setWanMTU = value.setWanMTU?.let(CMDSetWanMTU.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
