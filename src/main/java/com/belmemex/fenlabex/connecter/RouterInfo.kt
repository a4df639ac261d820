/*
 * Holds one device status record as an immutable proto3 message and converts it to and from
 * protobuf bytes. The record covers identity strings, addresses, proxy mode, host lists,
 * connection flags and nested Wi-Fi, port, client and command messages. Values enter only through
 * the primary constructor, from user code, from copy or from the adapter's decode, and the
 * repeated fields are stored as the results of immutableCopyOf. The companion ADAPTER handles
 * every wire path: encodedSize, both encode methods and decode must agree on tags and on which
 * default values are skipped. Bytes under tags that decode does not recognize are kept in
 * unknownFields, written back out and counted in equality.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each parameter with a WireField annotation is the protobuf field under the tag shown. Its
 * default is also the value the encoder leaves out, so a field set to its default and a field
 * never sent produce the same state. Tags 7, 9, 10, 14, 17 and 18 are plain parameters here and
 * become properties in the class body. unknownFields is handed to the Message superclass, which
 * keeps it for encoding, equality and hashing.
 */
class RouterInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val deviceType: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.belmemex.fenlabex.connecter.WifiInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val wifiInfo: WifiInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val sysVersion: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val isConnected: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val connectedLineName: String = "",
  clients: List<ClientInfo> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.belmemex.fenlabex.connecter.ProxyMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val mode: ProxyMode = ProxyMode.Intelligent,
  blackList: List<String> = emptyList(),
  whiteList: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val wanIP: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val lanIP: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val lastUpdate: Long = 0L,
  messages: List<String> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val connectedLineID: Int = 0,
  @field:WireField(
    tag = 16,
    adapter = "com.belmemex.fenlabex.connecter.Ports#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val portsInfo: Ports? = null,
  cmdStatus: List<CMDStatus> = emptyList(),
  forceProxyIPs: List<String> = emptyList(),
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val connectTime: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val ledEnable: Boolean = false,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val autoConnectEnable: Boolean = false,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val isProxyOk: Boolean = false,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val wanMTU: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RouterInfo, Nothing>(ADAPTER, unknownFields) {
  // Repeated message field: each tag-7 entry on the wire is one ClientInfo, and decode keeps the
  // entries in the order they arrived.
  @field:WireField(
    tag = 7,
    adapter = "com.belmemex.fenlabex.connecter.ClientInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  // The decoder passes a mutable list here. The stored property is the immutableCopyOf result, not
  // the argument itself, and the same holds for the five list properties below.
  val clients: List<ClientInfo> = immutableCopyOf("clients", clients)

  // String lists are not packed on the wire: each entry has its own key and length prefix, and
  // this applies equally to tags 10, 14 and 18.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val blackList: List<String> = immutableCopyOf("blackList", blackList)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val whiteList: List<String> = immutableCopyOf("whiteList", whiteList)

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val messages: List<String> = immutableCopyOf("messages", messages)

  // Each CMDStatus element is encoded as its own nested tag-17 message. Redaction treats each
  // element through CMDStatus.ADAPTER.
  @field:WireField(
    tag = 17,
    adapter = "com.belmemex.fenlabex.connecter.CMDStatus#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  val cmdStatus: List<CMDStatus> = immutableCopyOf("cmdStatus", cmdStatus)

  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val forceProxyIPs: List<String> = immutableCopyOf("forceProxyIPs", forceProxyIPs)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws. Kotlin callers derive changed instances with copy, and the HIDDEN deprecation
  // level keeps this method out of Kotlin code, so only Java or reflective callers can reach it.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then all 23 declared fields by value. Two instances that differ
  // only in unrecognized bytes are therefore unequal, although redact can make them equal by
  // clearing those bytes. Lists compare element by element in order, so the same clients in a
  // different order are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouterInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (deviceType != other.deviceType) return false
    if (wifiInfo != other.wifiInfo) return false
    if (sysVersion != other.sysVersion) return false
    if (isConnected != other.isConnected) return false
    if (connectedLineName != other.connectedLineName) return false
    if (clients != other.clients) return false
    if (mode != other.mode) return false
    if (blackList != other.blackList) return false
    if (whiteList != other.whiteList) return false
    if (wanIP != other.wanIP) return false
    if (lanIP != other.lanIP) return false
    if (lastUpdate != other.lastUpdate) return false
    if (messages != other.messages) return false
    if (connectedLineID != other.connectedLineID) return false
    if (portsInfo != other.portsInfo) return false
    if (cmdStatus != other.cmdStatus) return false
    if (forceProxyIPs != other.forceProxyIPs) return false
    if (connectTime != other.connectTime) return false
    if (ledEnable != other.ledEnable) return false
    if (autoConnectEnable != other.autoConnectEnable) return false
    if (isProxyOk != other.isProxyOk) return false
    if (wanMTU != other.wanMTU) return false
    return true
  }

  // Folds unknownFields and then the 23 fields in declaration order with multiplier 37, and caches
  // the result in the hashCode field inherited from Message. The cache relies on every property
  // being read-only after construction. A null wifiInfo or portsInfo contributes 0.
  override fun hashCode(): Int {
    var result = hashCode
    // A cached value of 0 means "not computed yet". An instance whose hash really works out to 0
    // therefore repeats the whole fold on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + deviceType.hashCode()
      result = result * 37 + (wifiInfo?.hashCode() ?: 0)
      result = result * 37 + sysVersion.hashCode()
      result = result * 37 + isConnected.hashCode()
      result = result * 37 + connectedLineName.hashCode()
      result = result * 37 + clients.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + blackList.hashCode()
      result = result * 37 + whiteList.hashCode()
      result = result * 37 + wanIP.hashCode()
      result = result * 37 + lanIP.hashCode()
      result = result * 37 + lastUpdate.hashCode()
      result = result * 37 + messages.hashCode()
      result = result * 37 + connectedLineID.hashCode()
      result = result * 37 + (portsInfo?.hashCode() ?: 0)
      result = result * 37 + cmdStatus.hashCode()
      result = result * 37 + forceProxyIPs.hashCode()
      result = result * 37 + connectTime.hashCode()
      result = result * 37 + ledEnable.hashCode()
      result = result * 37 + autoConnectEnable.hashCode()
      result = result * 37 + isProxyOk.hashCode()
      result = result * 37 + wanMTU.hashCode()
      // The value is stored only after the fold has finished, so a partly computed number never
      // lands in the cache.
      hashCode = result
    }
    return result
  }

  // Strings and string lists pass through sanitize, while nested messages and message lists use
  // their own toString. Null nested messages and empty lists are left out, but the 15 scalar and
  // string fields always print, even at their defaults. The shortest possible output therefore has
  // 15 entries and the longest has 23.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """deviceType=${sanitize(deviceType)}"""
    if (wifiInfo != null) result += """wifiInfo=$wifiInfo"""
    result += """sysVersion=${sanitize(sysVersion)}"""
    result += """isConnected=$isConnected"""
    result += """connectedLineName=${sanitize(connectedLineName)}"""
    if (clients.isNotEmpty()) result += """clients=$clients"""
    result += """mode=$mode"""
    if (blackList.isNotEmpty()) result += """blackList=${sanitize(blackList)}"""
    if (whiteList.isNotEmpty()) result += """whiteList=${sanitize(whiteList)}"""
    result += """wanIP=${sanitize(wanIP)}"""
    result += """lanIP=${sanitize(lanIP)}"""
    result += """lastUpdate=$lastUpdate"""
    if (messages.isNotEmpty()) result += """messages=${sanitize(messages)}"""
    result += """connectedLineID=$connectedLineID"""
    if (portsInfo != null) result += """portsInfo=$portsInfo"""
    if (cmdStatus.isNotEmpty()) result += """cmdStatus=$cmdStatus"""
    if (forceProxyIPs.isNotEmpty()) result += """forceProxyIPs=${sanitize(forceProxyIPs)}"""
    result += """connectTime=$connectTime"""
    result += """ledEnable=$ledEnable"""
    result += """autoConnectEnable=$autoConnectEnable"""
    result += """isProxyOk=$isProxyOk"""
    result += """wanMTU=$wanMTU"""
    // Entries appear in tag order, whatever order the fields were set in, and are joined with a
    // comma and a space inside the braces.
    return result.joinToString(prefix = "RouterInfo{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so copy(isConnected = true) changes one flag and
  // keeps all other fields and unknownFields. The result goes through the primary constructor, so
  // list arguments again pass through immutableCopyOf in the class body.
  fun copy(
    uuid: String = this.uuid,
    deviceType: String = this.deviceType,
    wifiInfo: WifiInfo? = this.wifiInfo,
    sysVersion: String = this.sysVersion,
    isConnected: Boolean = this.isConnected,
    connectedLineName: String = this.connectedLineName,
    clients: List<ClientInfo> = this.clients,
    mode: ProxyMode = this.mode,
    blackList: List<String> = this.blackList,
    whiteList: List<String> = this.whiteList,
    wanIP: String = this.wanIP,
    lanIP: String = this.lanIP,
    lastUpdate: Long = this.lastUpdate,
    messages: List<String> = this.messages,
    connectedLineID: Int = this.connectedLineID,
    portsInfo: Ports? = this.portsInfo,
    cmdStatus: List<CMDStatus> = this.cmdStatus,
    forceProxyIPs: List<String> = this.forceProxyIPs,
    connectTime: Long = this.connectTime,
    ledEnable: Boolean = this.ledEnable,
    autoConnectEnable: Boolean = this.autoConnectEnable,
    isProxyOk: Boolean = this.isProxyOk,
    wanMTU: Int = this.wanMTU,
    unknownFields: ByteString = this.unknownFields
  ): RouterInfo = RouterInfo(uuid, deviceType, wifiInfo, sysVersion, isConnected,
      connectedLineName, clients, mode, blackList, whiteList, wanIP, lanIP, lastUpdate,
      messages, connectedLineID, portsInfo, cmdStatus, forceProxyIPs, connectTime,
      ledEnable, autoConnectEnable, isProxyOk, wanMTU, unknownFields)

  companion object {
    // Exposed as a static field so that Java code and the "Class#ADAPTER" strings in WireField
    // annotations can reach it by name. The annotations in this class use the same form for
    // WifiInfo, Ports, ClientInfo and CMDStatus.
    @JvmField
    val ADAPTER: ProtoAdapter<RouterInfo> = object : ProtoAdapter<RouterInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouterInfo::class, 
      "type.googleapis.com/connecter.RouterInfo", 
      Syntax.PROTO_3, 
      null, 
      "com/belmemex/fenlabex/connecter.proto"
    ) {
      // Must mirror both encode methods step for step. If a field is counted here but not written,
      // or written but not counted, the length prefix a parent writes for this message will not
      // match the bytes that follow. Worked size: a uuid of "ab" alone costs 4 bytes: one key byte
      // for tag 1, one length byte and two data bytes.
      override fun encodedSize(value: RouterInfo): Int {
        // Unknown fields count at their raw byte length, because encode writes them back
        // unchanged.
        var size = value.unknownFields.size
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.deviceType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deviceType)
        if (value.wifiInfo != null) size += WifiInfo.ADAPTER.encodedSizeWithTag(3, value.wifiInfo)
        if (value.sysVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sysVersion)
        // A true flag costs 2 bytes, one key byte plus a one-byte varint. False is the default and
        // is skipped.
        if (value.isConnected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isConnected)
        if (value.connectedLineName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.connectedLineName)
        // The repeated adapter sums one keyed entry per element. An empty list therefore adds 0
        // and needs no guard, unlike the singular fields.
        size += ClientInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.clients)
        // mode is written only when it differs from ProxyMode.Intelligent, which is also the value
        // decode starts from.
        if (value.mode != ProxyMode.Intelligent) size += ProxyMode.ADAPTER.encodedSizeWithTag(8, value.mode)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.blackList)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.whiteList)
        if (value.wanIP != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.wanIP)
        if (value.lanIP != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.lanIP)
        if (value.lastUpdate != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.lastUpdate)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.messages)
        // INT32 encodes a negative number as a ten-byte varint. A negative connectedLineID thus
        // costs 11 bytes with its one-byte key, and a negative wanMTU costs 12, because tag 23
        // needs a two-byte key.
        if (value.connectedLineID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.connectedLineID)
        // Tags of 16 and above need a two-byte key. A present portsInfo therefore costs two key
        // bytes plus its length prefix and body.
        if (value.portsInfo != null) size += Ports.ADAPTER.encodedSizeWithTag(16, value.portsInfo)
        size += CMDStatus.ADAPTER.asRepeated().encodedSizeWithTag(17, value.cmdStatus)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.forceProxyIPs)
        if (value.connectTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.connectTime)
        if (value.ledEnable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ledEnable)
        if (value.autoConnectEnable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.autoConnectEnable)
        if (value.isProxyOk != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.isProxyOk)
        if (value.wanMTU != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.wanMTU)
        return size
      }

      // Writes the fields that are present in ascending tag order and the unknown bytes last.
      // After a decode-then-encode round trip, unrecognized data survives but ends up behind all
      // known fields, whatever its original position.
      override fun encode(writer: ProtoWriter, value: RouterInfo) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.deviceType != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceType)
        if (value.wifiInfo != null) WifiInfo.ADAPTER.encodeWithTag(writer, 3, value.wifiInfo)
        if (value.sysVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sysVersion)
        if (value.isConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isConnected)
        if (value.connectedLineName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.connectedLineName)
        ClientInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.clients)
        if (value.mode != ProxyMode.Intelligent) ProxyMode.ADAPTER.encodeWithTag(writer, 8, value.mode)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.blackList)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.whiteList)
        if (value.wanIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.wanIP)
        if (value.lanIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.lanIP)
        if (value.lastUpdate != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.lastUpdate)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.messages)
        if (value.connectedLineID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.connectedLineID)
        if (value.portsInfo != null) Ports.ADAPTER.encodeWithTag(writer, 16, value.portsInfo)
        CMDStatus.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.cmdStatus)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.forceProxyIPs)
        if (value.connectTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.connectTime)
        if (value.ledEnable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ledEnable)
        if (value.autoConnectEnable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.autoConnectEnable)
        if (value.isProxyOk != false) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.isProxyOk)
        if (value.wanMTU != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.wanMTU)
        // The bytes are written verbatim, with their own keys already inside, so no tag is added
        // here.
        writer.writeBytes(value.unknownFields)
      }

      // Produces the same bytes as the forward encode but builds them back to front.
      // ReverseProtoWriter prepends each write, so unknown bytes go first and fields go in
      // descending tag order, and the result comes out ascending with unknown bytes last. A new
      // field must take its tag's position in both encode methods.
      override fun encode(writer: ReverseProtoWriter, value: RouterInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.wanMTU != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.wanMTU)
        if (value.isProxyOk != false) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.isProxyOk)
        if (value.autoConnectEnable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.autoConnectEnable)
        if (value.ledEnable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ledEnable)
        if (value.connectTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.connectTime)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.forceProxyIPs)
        CMDStatus.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.cmdStatus)
        if (value.portsInfo != null) Ports.ADAPTER.encodeWithTag(writer, 16, value.portsInfo)
        if (value.connectedLineID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.connectedLineID)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.messages)
        if (value.lastUpdate != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.lastUpdate)
        if (value.lanIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.lanIP)
        if (value.wanIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.wanIP)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.whiteList)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.blackList)
        if (value.mode != ProxyMode.Intelligent) ProxyMode.ADAPTER.encodeWithTag(writer, 8, value.mode)
        ClientInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.clients)
        if (value.connectedLineName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.connectedLineName)
        if (value.isConnected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isConnected)
        if (value.sysVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sysVersion)
        if (value.wifiInfo != null) WifiInfo.ADAPTER.encodeWithTag(writer, 3, value.wifiInfo)
        if (value.deviceType != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceType)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
      }

      // Starts every field at the same default the constructor and the encoders use, then
      // overwrites or appends values as tags arrive. A field absent from the input keeps its
      // default, so an empty input yields an instance equal to RouterInfo().
      override fun decode(reader: ProtoReader): RouterInfo {
        // Repeated fields collect into mutable lists during the loop. The constructor turns them
        // into the read-only properties only once, at the end.
        val clients = mutableListOf<ClientInfo>()
        var mode: ProxyMode = ProxyMode.Intelligent
        val blackList = mutableListOf<String>()
        val whiteList = mutableListOf<String>()
        val messages = mutableListOf<String>()
        val cmdStatus = mutableListOf<CMDStatus>()
        val forceProxyIPs = mutableListOf<String>()
        var uuid: String = ""
        var deviceType: String = ""
        var wifiInfo: WifiInfo? = null
        var sysVersion: String = ""
        var isConnected: Boolean = false
        var connectedLineName: String = ""
        var wanIP: String = ""
        var lanIP: String = ""
        var lastUpdate: Long = 0L
        var connectedLineID: Int = 0
        var portsInfo: Ports? = null
        var connectTime: Long = 0L
        var ledEnable: Boolean = false
        var autoConnectEnable: Boolean = false
        var isProxyOk: Boolean = false
        var wanMTU: Int = 0
        // forEachTag walks each field of this message and returns the bytes of every field given
        // to readUnknownField or addUnknownField; these become unknownFields. If a singular tag
        // appears twice, the last value wins because each case assigns. For wifiInfo and
        // portsInfo, the later nested message replaces the earlier one instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> deviceType = ProtoAdapter.STRING.decode(reader)
            3 -> wifiInfo = WifiInfo.ADAPTER.decode(reader)
            4 -> sysVersion = ProtoAdapter.STRING.decode(reader)
            5 -> isConnected = ProtoAdapter.BOOL.decode(reader)
            6 -> connectedLineName = ProtoAdapter.STRING.decode(reader)
            // Repeated tags append, so each list keeps wire order even when entries of different
            // fields are interleaved.
            7 -> clients.add(ClientInfo.ADAPTER.decode(reader))
            // When the number is not a ProxyMode constant, mode keeps its earlier value, which is
            // Intelligent if tag 8 has not been seen before. The raw number then goes back out
            // after the known fields on the next encode.
            8 -> try {
              mode = ProxyMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> blackList.add(ProtoAdapter.STRING.decode(reader))
            10 -> whiteList.add(ProtoAdapter.STRING.decode(reader))
            11 -> wanIP = ProtoAdapter.STRING.decode(reader)
            12 -> lanIP = ProtoAdapter.STRING.decode(reader)
            13 -> lastUpdate = ProtoAdapter.INT64.decode(reader)
            14 -> messages.add(ProtoAdapter.STRING.decode(reader))
            15 -> connectedLineID = ProtoAdapter.INT32.decode(reader)
            16 -> portsInfo = Ports.ADAPTER.decode(reader)
            17 -> cmdStatus.add(CMDStatus.ADAPTER.decode(reader))
            18 -> forceProxyIPs.add(ProtoAdapter.STRING.decode(reader))
            19 -> connectTime = ProtoAdapter.INT64.decode(reader)
            20 -> ledEnable = ProtoAdapter.BOOL.decode(reader)
            21 -> autoConnectEnable = ProtoAdapter.BOOL.decode(reader)
            22 -> isProxyOk = ProtoAdapter.BOOL.decode(reader)
            // Any tag above 23, or a tag not listed, falls through to readUnknownField and is
            // preserved rather than dropped.
            23 -> wanMTU = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call correct if the constructor's parameter order changes, and
        // here the mutable lists are passed straight in.
        return RouterInfo(
          uuid = uuid,
          deviceType = deviceType,
          wifiInfo = wifiInfo,
          sysVersion = sysVersion,
          isConnected = isConnected,
          connectedLineName = connectedLineName,
          clients = clients,
          mode = mode,
          blackList = blackList,
          whiteList = whiteList,
          wanIP = wanIP,
          lanIP = lanIP,
          lastUpdate = lastUpdate,
          messages = messages,
          connectedLineID = connectedLineID,
          portsInfo = portsInfo,
          cmdStatus = cmdStatus,
          forceProxyIPs = forceProxyIPs,
          connectTime = connectTime,
          ledEnable = ledEnable,
          autoConnectEnable = autoConnectEnable,
          isProxyOk = isProxyOk,
          wanMTU = wanMTU,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested messages and the elements of the message lists are
      // redacted by their own adapters, and unknown bytes are dropped. Strings, numbers, flags,
      // mode and string lists are kept unchanged, since no field here is marked redacted. A null
      // wifiInfo or portsInfo stays null.
      override fun redact(value: RouterInfo): RouterInfo = value.copy(
        wifiInfo = value.wifiInfo?.let(WifiInfo.ADAPTER::redact),
        clients = value.clients.redactElements(ClientInfo.ADAPTER),
        portsInfo = value.portsInfo?.let(Ports.ADAPTER::redact),
        cmdStatus = value.cmdStatus.redactElements(CMDStatus.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed value for the class's Java serialized form, which Message supports on the JVM.
    private const val serialVersionUID: Long = 0L
  }
}
