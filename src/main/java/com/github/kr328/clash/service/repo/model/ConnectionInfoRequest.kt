/*
 * Body for uploadConnectionInfo, describing one connection's server, protocol and total duration;
 * the network, latency, bandwidth and DNS results default to false or zero when not passed.
 */
package com.github.kr328.clash.service.repo.model

data class ConnectionInfoRequest(
    val user_ip: String,
    val server_id: Int,
    val server_ip: String,
    val proto: String,
    val total_duration: Long, //连接vpn用的总行时间
    val http_success: Boolean = false,    //网络是否通畅
    val http_duration: Long = 0, //网络测试时间
    val icmp_delay: Long = 0,     //延时
    val icmp_loss: Float = 0.0f,       //丢包率
    val bandwidth: Long = 0,   //带宽
    val dns_success: Boolean = false,     //dns解析情况
    val dns_duration: Long = 0 //dns解析时间
) : BaseRequest()
