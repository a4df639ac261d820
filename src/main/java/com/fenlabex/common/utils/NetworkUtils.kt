package com.fenlabex.common.utils

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtils {

    /**
     * The MAC address of the interface that holds this device's IP address: the Wi-Fi address when
     * Wi-Fi has one, else the first IPv4 address of an interface that is up and not loopback.
     * Null when no such interface shows a MAC address.
     */
    fun getMacAddressFromIp(ctx: Context): String? {
        val address = wifiAddress(ctx) ?: firstIpv4Address() ?: return null
        return try {
            NetworkInterface.getByInetAddress(address)?.hardwareAddress
                ?.takeIf { it.isNotEmpty() }?.toMacString()
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun wifiAddress(ctx: Context): InetAddress? {
        val wifiManager = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ip = wifiManager?.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return null
        // The int holds the address in little-endian order.
        val bytes = byteArrayOf(
            (ip and 0xff).toByte(), (ip shr 8 and 0xff).toByte(),
            (ip shr 16 and 0xff).toByte(), (ip shr 24 and 0xff).toByte()
        )
        return InetAddress.getByAddress(bytes)
    }

    private fun firstIpv4Address(): InetAddress? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
    } catch (e: Exception) {
        null
    }
}
