/*
 * Android helpers for the service: a lambda-backed BroadcastReceiver, a device identifier hashed
 * from the Android ID, the Build serial and Build field lengths, plus the locale country, the real
 * screen size and MD5 hex strings. getUUid and getMD5 both end in a 32-character hex MD5 digest.
 */
package com.github.kr328.clash.service.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

//用于创建广播接收器
fun broadcastReceiver(callback: (Context, Intent) -> Unit): BroadcastReceiver {
    return object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            callback(context, intent)
        }
    }
}

@SuppressLint("HardwareIds")
fun Context.getUUid(): String {
    //系统ID
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    Log.d("uuid", "手机id： $androidId")

    var messageDigest: MessageDigest? = null
    // 硬件序列号
    var serial: String? = "serial"
    try {
        // Reading SERIAL by reflection can throw. In that case the initial "serial" text stays in
        // place.
        serial = Build::class.java.getField("SERIAL").get(null).toString()
    } catch (_: Exception) {
    }
    Log.d("uuid", "serial串号： ${serial!!}")

    // 硬件标准
    val szHWID = "93" + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.USER.length % 10

    //硬件序列号+硬件标准+手机id
    val longId = serial + szHWID + androidId

    // longId, which is hashed below, is the serial, then "93" followed by thirteen digits, then
    // the Android ID. Each digit is a Build field's length mod 10, so a MODEL of length 12
    // contributes 2.
    try {
        messageDigest = MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    messageDigest!!.update(longId.toByteArray(), 0, longId.length)
    val md5data = messageDigest.digest()
    val strBuf = StringBuilder()
    for (b in md5data) {
        // Masking with 0xFF turns a signed byte such as -1 into 255. Values up to 0xF get a
        // leading zero, so every byte yields two hex digits, 32 characters in all.
        val i = b.toInt() and 0xFF
        if (i <= 0xF) strBuf.append("0")
        strBuf.append(Integer.toHexString(i))
    }
    val uuid = StringBuilder(strBuf.toString().lowercase(Locale.ROOT))
    Log.d("uuid", "uuid： $uuid")

    return uuid.toString()
}

//获取国家代码
fun Context.getCountryCode(): String {
    val conf: Configuration = resources.configuration
    // Returns the country of the configuration locale. This is an empty string when the locale has
    // no region.
    return conf.locale.country
}

//获取屏幕大小
fun Context.getScreen(): String {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    // getRealSize includes system decoration areas such as the navigation bar, so the result is
    // the full display as width x height, for example "1080x2400".
    windowManager.defaultDisplay.getRealSize(size)
    return "${size.x}x${size.y}"
}

//用于获取MD5
fun getMD5(message: String, upperCase: Boolean): String {
    try {
        // Create MD5 Hash

        val digest = MessageDigest.getInstance("MD5")
        digest.update(message.toByteArray())
        val messageDigest = digest.digest()
        // Any failure while hashing yields an empty string rather than an exception.
        return bytesToHex(messageDigest, upperCase)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val s = StringBuffer()
    for (md5Byte in bytes) {
        var bi = md5Byte.toInt()
        // Adding 256 maps negative signed bytes into 0..255. For example, -16 becomes 240, which
        // prints as f0.
        if (bi < 0) {
            bi += 256
        }
        if (bi < 16) {
            s.append("0")
        }
        s.append(Integer.toHexString(bi))
    }

    // The chosen case is applied to the whole hex string at once.
    return if (upperCase) {
        s.toString().uppercase(Locale.ROOT)
    } else {
        s.toString().lowercase(Locale.ROOT)
    }
}
