/*
 * Immutable record of a server's nullable id, its IP and its protocol, stored as values in
 * AppCache.serverNameAndInfoMap under string keys.
 */
package com.fenlabex.common.cache

data class ServerNameMapServerInfoItem(val serverId: Int?,
                                       val serverIp: String,
                                       val serverProto: String)
