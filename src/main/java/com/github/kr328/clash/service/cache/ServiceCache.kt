package com.github.kr328.clash.service.cache

/**
 * In-memory state of the service process.
 */
class ServiceCache {
    /** The proxy in use in the current group, "" until the group reports one. */
    @Volatile
    var nowUsingChannelName: String = ""
}
