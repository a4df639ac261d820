package com.github.kr328.clash.service.repo.model

/**
 * Batch of Log entries for uploadLog; logstore and project default to fixed names.
 */
data class LogRequest(
    val logs: List<Log>,
    val logstore: String = "client_connect_log",
    val project: String = "tikvpn"
) : BaseRequest()
