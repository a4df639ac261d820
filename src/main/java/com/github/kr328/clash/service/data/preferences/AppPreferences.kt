/*
 * Exposes typed properties over one preference store, which the DPreference base opens under the
 * app package name plus "_app_preferences". Each property reads with a fixed default and writes
 * straight back. Keys come from Key, except serverName, which uses its own companion constant. A
 * few values (localRewardTime, icmpLoss) are kept as strings and parsed on read. The token setter
 * depends on the current tokenType, and deviceId creates and saves an identifier the first time it
 * reads empty.
 */
package com.github.kr328.clash.service.data.preferences

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.github.kr328.clash.service.util.Parser
import com.github.kr328.clash.service.util.getUUid
import me.dozen.dpreference.DPreference

class AppPreferences(val context: Context, private val parser: Parser) :
    DPreference(context, context.packageName + "_app_preferences") {
    companion object{
        const val SERVER_NAME = "serverName"
    }
    /**
     * Reads deviceId once on first access and keeps that value for this object's lifetime, so a
     * later write to deviceId is not reflected here.
     */
    val deviceIdLazy by lazy {
        deviceId
    }

    var serverName:String
        get() {
            // SERVER_NAME is the only key here not taken from Key; an unset value reads as an
            // empty string.
            return getPrefString(SERVER_NAME,"").toString()
        }
        set(value) {
            setPrefString(SERVER_NAME,value)
        }

    var disableProxyApps: String
        get() = getPrefString(Key.disableProxyApps, "")
        set(value) {
            setPrefString(Key.disableProxyApps, value)
        }
    val isProxyApps: Boolean
        get( ) = true

    fun setProxyApps(value: Boolean) {
        setPrefBoolean(Key.isProxyApps, value)
    }

    var proxyApps: String
        get() = getPrefString(Key.proxyApps, "")
        set(value) {
            setPrefString(Key.proxyApps, value)
        }

    var proxyRulesAppDirect: String
        get() = getPrefString(Key.proxyRulesAppDirect, "").toString()
        set(value) {
            setPrefString(Key.proxyRulesAppDirect, value)
        }

    var userId: Int
        get() = getPrefInt(Key.userId, 0)
        set(value) {
            setPrefInt(Key.userId, value)
        }

    /**
     * The getter returns the stored string, which already carries the type prefix, or null when
     * unset. The setter removes the value for null or empty input; otherwise it prepends tokenType
     * as read at write time. With the default type, "abc" is stored as "Bearer abc", so tokenType
     * must be set before token for the prefix to match.
     */
    var token: String?
        get() = getPrefString(Key.accessToken, null)
        set(value) {
            setPrefString(
                Key.accessToken,
                if (value.isNullOrEmpty()) null else "$tokenType $value"
            )
        }

    /**
     * Both an unset key and an empty assignment yield "Bearer".
     */
    var tokenType: String
        get() = getPrefString(Key.tokenType, "Bearer")
        set(value) {
            setPrefString(Key.tokenType, value.ifEmpty { "Bearer" })
        }


    /**
     * Held as a decimal string under the V2 key and parsed on read, so a missing or unparsable
     * value such as "x" gives 0. Both accessors lock on this instance. The setter prints and
     * swallows an IllegalArgumentException instead of propagating it.
     */
    var localRewardTime: Long
        get() = synchronized(this) {
            getPrefString(Key.localRewardTimeV2, "0").toLongOrNull() }?: 0L
        set(value) = synchronized(this) {
            try {
                setPrefString(Key.localRewardTimeV2, value.toString())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

    /**
     * Reads true until first written; each write also emits a debug log line.
     */
    var clearRewardTime: Boolean
        get() = getPrefBoolean(Key.clearRewardTimeV2, true)
        set(value) {
            Log.d("testclearRewardTime","clearRewardTime")
            setPrefBoolean(Key.clearRewardTimeV2,value)
        }

    var lineName: String
        get() = getPrefString(Key.lineName, "").toString()
        set(value) {
            setPrefString(Key.lineName, value)
        }

    /**
     * When the stored value is empty or unset, the getter generates an id from context.getUUid()
     * and saves it through the setter before returning it, so later reads get the same id.
     */
    var deviceId: String
        get() {
            var deviceId = getPrefString(Key.deviceId, "")
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = context.getUUid()
                this.deviceId = deviceId
            }
            return deviceId
        }
        set(deviceId) {
            setPrefString(Key.deviceId, deviceId)
        }
    var durationTimeForOv: Long
        get() = getPrefLong(Key.durationTimeForOv, 0)
        set(value) {
            setPrefLong(Key.durationTimeForOv, value)
        }

    var localIp: String
        get( ) = getPrefString(Key.localIp, "")
        set(value) {
            setPrefString(Key.localIp, value)
        }

    var serverId: Int
        get() = getPrefInt(Key.serverId, 0)
        set(id) {
            setPrefInt(Key.serverId, id)
        }

    var serverIp: String
        get() = getPrefString(Key.serverIp, "")
        set(ip) {
            setPrefString(Key.serverIp, ip)
        }
    var protoConnected: String
        get() = getPrefString(Key.protoConnected, "").toString()
        set(value) {
            setPrefString(Key.protoConnected, value)
        }
    var protoNameConnected: String
        get() = getPrefString(Key.protoNameConnected, "").toString()
        set(value) {
            setPrefString(Key.protoNameConnected, value)
        }

    /**
     * An unset key reads as -1 here and in httpDuration, which keeps "never written" apart from a
     * stored 0.
     */
    var httpSuccess: Int
        get( ) = getPrefInt(Key.httpSuccessV2, -1)
        set(httpSuccess) {
            setPrefInt(Key.httpSuccessV2, httpSuccess)
        }

    var httpDuration: Long
        get( ) = getPrefLong(Key.httpDuration, -1)
        set(httpDuration) {
            setPrefLong(Key.httpDuration, httpDuration)
        }

    var icmpDelay: Long
        get() = getPrefLong(Key.icmpDelay, 0)
        set(value) {
            setPrefLong(Key.icmpDelay, value)
        }

    /**
     * Stored as the Float's string form, e.g. 0.25f as "0.25", and parsed back with toFloat; an
     * unset key reads as 0.0.
     */
    var icmpLoss: Float
        get() =
            getPrefString(Key.icmpLoss, "0").toFloat()

        set(value) {
            setPrefString(Key.icmpLoss, value.toString())
        }

    var bandwidth: Long
        get() = getPrefLong(Key.bandwidth, 0)
        set(value) {
            setPrefLong(Key.bandwidth, value)
        }

    var dnsSuccess: Boolean
        get() = getPrefBoolean(Key.dnsSuccess, false)
        set(success) {
            setPrefBoolean(Key.dnsSuccess, success)
        }

    var dnsDuration: Long
        get() = getPrefLong(Key.dnsDuration, 0)
        set(value) {
            setPrefLong(Key.dnsDuration, value)
        }

    var countryCode:String
        get() = getPrefString(Key.countryCode, "")
        set(code) {
            setPrefString(Key.countryCode, code)
        }

    var currentClashGroupName:String
        get() = getPrefString(Key.currentClashGroupName, "")
        set(value) {
            setPrefString(Key.currentClashGroupName, value)
        }

    /**
     * Unlike the other Long properties, whose default is 0, an unset key here reads as 7200000.
     */
    var firstLocalRewardTime: Long
        get() = getPrefLong(Key.firstLocalRewardTime, 7200000L)
        set(value) {
            setPrefLong(Key.firstLocalRewardTime, value)
        }

}
