package com.fenlabex.common.utils

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.view.WindowManager
import java.net.NetworkInterface

/** What Android itself reports when an app may not read the MAC address. */
private const val UNKNOWN_MAC = "02:00:00:00:00:00"

private val localMac: String by lazy {
    // eth1 is tried before wlan0, as MyDeviceIdUtil does.
    val address = try {
        (NetworkInterface.getByName("eth1") ?: NetworkInterface.getByName("wlan0"))?.hardwareAddress
    } catch (e: Exception) {
        null
    }
    address?.takeIf { it.isNotEmpty() }?.toMacString() ?: UNKNOWN_MAC
}

/**
 * This device's MAC address, e.g. "0A:1B:2C:3D:4E:5F", sent with every request and log; read once
 * per process. Recent Android versions refuse it to apps, and then it is "02:00:00:00:00:00".
 */
fun getMacInfo(): String = localMac

/** The property form of getMacInfo() (DeviceItem compares it with a session's mac). */
val macInfo: String
    @JvmName("macInfo") get() = getMacInfo()

internal fun ByteArray.toMacString(): String = joinToString(":") { String.format("%02X", it) }

/** The full screen size in pixels as "widthxheight", e.g. "1080x2340". */
@Suppress("DEPRECATION")
fun getScreen(ctx: Context): String {
    val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    windowManager.defaultDisplay.getRealSize(size)
    return "${size.x}x${size.y}"
}

/**
 * The kind of the connected network as Android names it ("WIFI", "MOBILE", "ETHERNET", ...), or ""
 * when no network is connected.
 */
@Suppress("DEPRECATION")
fun getConnectedType(ctx: Context): String {
    val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val info = manager?.activeNetworkInfo
    return if (info != null && info.isConnected) info.typeName.orEmpty() else ""
}

/** Density-independent pixels to pixels, rounded to the nearest pixel. */
fun dp2px(ctx: Context, dp: Float): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
