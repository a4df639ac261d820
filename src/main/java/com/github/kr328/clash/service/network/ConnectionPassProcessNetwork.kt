/*
 * Reads the report fields from AppPreferences into a ConnectionInfoRequest and posts it through
 * the service's ApiService, mapping the reply with the given Gson.
 */
package com.github.kr328.clash.service.network

import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.repo.ApiService
import com.github.kr328.clash.service.repo.model.ConnectionInfoRequest
import com.github.kr328.clash.service.repo.resource.Resource
import com.github.kr328.clash.service.repo.resource.mapResource
import com.github.kr328.clash.service.network.model.ApiResult
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable

/**
 * Sends the connection report from the service process, where the app's process may be gone:
 * the figures the service keeps in its preferences (server, protocol, probe results, duration).
 */
class ConnectionPassProcessNetwork(
    private val apiService: ApiService,
    private val appPref: AppPreferences,
    private val gson: Gson = Gson()
) {
    /**
     * A snapshot at call time; total_duration and bandwidth are the figures
     * OvTrafficCollectManager accumulates, and only an httpSuccess of 1 counts as success.
     */
    fun buildConnectionInfo(): ConnectionInfoRequest = ConnectionInfoRequest(
        user_ip = appPref.localIp,
        server_id = appPref.serverId,
        server_ip = appPref.serverIp,
        proto = appPref.protoConnected,
        total_duration = appPref.durationTimeForOv,
        http_success = appPref.httpSuccess == 1,
        http_duration = appPref.httpDuration,
        icmp_delay = appPref.icmpDelay,
        icmp_loss = appPref.icmpLoss,
        bandwidth = appPref.bandwidth,
        dns_success = appPref.dnsSuccess,
        dns_duration = appPref.dnsDuration
    )

    /**
     * The request is built when this is called, not when the Flowable is subscribed, so a later
     * subscription still sends the earlier figures.
     */
    fun uploadConnectionInfo(): Flowable<Resource<ApiResult>> =
        apiService.uploadConnectionInfo(buildConnectionInfo()).mapResource(gson)
}
