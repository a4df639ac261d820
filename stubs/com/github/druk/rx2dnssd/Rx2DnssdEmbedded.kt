/*
 * Stand-in for com.github.druk rx2dnssd's Rx2DnssdEmbedded (native mDNS over JNI, not runnable on the JVM host). The
 * LAN it "sees" holds the one router of the relay stand-in (stubs/relay): browse("_http._tcp", ...) finds the service
 * "Fenlabex_Router", resolve() gives it a host and port, queryRecords() adds its TXT records uuid and device. Other
 * service types find nothing, nor does a search while the router is off (RouterRelay.online false). The streams complete
 * after the router is reported.
 */
package com.github.druk.rx2dnssd

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import relay.RouterRelay

class Rx2DnssdEmbedded(private val context: Context) {

    fun browse(regType: String, domain: String): Flowable<BonjourService> =
        if (regType.trimEnd('.') == SERVICE_TYPE && RouterRelay.online) Flowable.just(BonjourService(ROUTER_NAME, "$SERVICE_TYPE.", domain))
        else Flowable.empty()

    /**
     * Every service that isn't lost gets the same fixed host and port 80 here, whatever its name
     * and without any lookup, unlike the library, which resolves each service's host and port over
     * mDNS.
     */
    fun resolve(): FlowableTransformer<BonjourService, BonjourService> = FlowableTransformer { up ->
        up.map { if (it.isLost) it else BonjourService(it.serviceName, it.regType, it.domain, false, ROUTER_HOST, 80, it.txtRecords) }
    }

    fun queryRecords(): FlowableTransformer<BonjourService, BonjourService> = FlowableTransformer { up ->
        up.map {
            if (it.isLost || it.serviceName != ROUTER_NAME) it
            else BonjourService(it.serviceName, it.regType, it.domain, false, it.hostname, it.port,
                mapOf("uuid" to RouterRelay.UUID, "device" to RouterRelay.DEVICE_TYPE))
        }
    }

    companion object {
        const val SERVICE_TYPE = "_http._tcp"
        const val ROUTER_NAME = "Fenlabex_Router"
        const val ROUTER_HOST = "192.168.8.1"
    }
}
