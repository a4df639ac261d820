/*
 * STAND-IN for the native proxy core (ClashForAndroid's Go core behind JNI), which no registry
 * serves and which cannot run on this host. It carries no traffic. It accepts the config the app
 * pushes (the AES-encrypted clash config JSON that LinesManager builds), writes it to the given
 * file, reads its proxies and proxy-groups, and answers queryGroup from them; the other calls are
 * accepted and remembered (geoip bytes, time zone, suspend flag, DNS) without effect.
 */
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.util.Parser
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.io.File

object Clash {
    private class Group(val type: String, val members: List<String>)

    @Volatile
    private var proxyTypes: Map<String, String> = emptyMap()

    @Volatile
    private var groups: Map<String, Group> = emptyMap()

    /** Group name to the member selected in it (select groups); others use their first member. */
    private val selected = mutableMapOf<String, String>()

    @Volatile
    var sideloadGeoipSize: Int = 0
        private set

    @Volatile
    var suspended: Boolean = false
        private set

    /** The number of completed loads, for the host's checks. */
    @Volatile
    var loadCount: Int = 0
        private set

    /**
     * Decrypts data, writes the config to configFile and takes its proxies and groups. The
     * returned Deferred fails (await throws) when data is not a config this core can read.
     */
    fun load(configFile: File, data: String): Deferred<Unit> {
        val result = CompletableDeferred<Unit>()
        try {
            val json = Parser(Parser.KEY).decrypt(data)
            require(json.isNotEmpty()) { "config: not decryptable" }
            configFile.parentFile?.mkdirs()
            configFile.writeText(json)
            val root = JsonParser.parseString(json).asJsonObject
            val types = mutableMapOf<String, String>()
            root.getAsJsonArray("proxies")?.forEach {
                val p = it.asJsonObject
                types[p.get("name").asString] = p.get("type")?.asString ?: ""
            }
            val parsedGroups = linkedMapOf<String, Group>()
            root.getAsJsonArray("proxy-groups")?.forEach {
                val g: JsonObject = it.asJsonObject
                val members = g.getAsJsonArray("proxies")?.map { m -> m.asString }.orEmpty()
                members.forEach { m ->
                    require(m in types || m == "DIRECT" || m == "REJECT") { "proxy group ${g.get("name")}: unknown proxy $m" }
                }
                parsedGroups[g.get("name").asString] = Group(g.get("type")?.asString ?: "select", members)
            }
            synchronized(this) {
                proxyTypes = types
                groups = parsedGroups
                selected.clear()
                loadCount++
            }
            result.complete(Unit)
        } catch (e: Exception) {
            result.completeExceptionally(e)
        }
        return result
    }

    fun queryGroup(name: String, sort: ProxySort): ProxyGroup {
        val group = groups[name] ?: return ProxyGroup(Proxy.Type.Unknown, emptyList(), "")
        var proxies = group.members.map {
            val type = proxyTypes[it] ?: it.lowercase()
            Proxy(it, it, type, Proxy.Type.fromConfigType(type), 0)
        }
        if (sort == ProxySort.Title) proxies = proxies.sortedBy { it.title }
        val now = synchronized(this) { selected[name] } ?: group.members.firstOrNull() ?: ""
        return ProxyGroup(Proxy.Type.fromConfigType(group.type), proxies, now)
    }

    /** Selects proxy in a select group; false when the group or the member is unknown. */
    fun patchSelector(group: String, proxy: String): Boolean = synchronized(this) {
        val g = groups[group] ?: return false
        if (g.type != "select" || proxy !in g.members) return false
        selected[group] = proxy
        true
    }

    /** Health-check results (group names); this core runs no checks, so nothing is sent. */
    fun subscribeHealthCheck(): ReceiveChannel<String> = Channel(Channel.CONFLATED)

    /**
     * Does nothing in this stub; the library's core runs its garbage collector and returns freed
     * memory to the system.
     */
    fun forceGc() {}

    fun installSideloadGeoip(data: ByteArray) {
        sideloadGeoipSize = data.size
    }

    /**
     * Both arguments are dropped and nothing is kept here, while the library's core switches its
     * local time zone to the one given.
     */
    fun notifyTimeZoneChanged(name: String, offset: Int) {}

    /**
     * The list is dropped here, while the library's core takes these servers as the system DNS it
     * falls back on.
     */
    fun notifyDnsChanged(dns: List<String>) {}

    fun suspendCore(suspended: Boolean) {
        this.suspended = suspended
    }

    /** Drops the loaded config (service stopped). */
    fun reset() = synchronized(this) {
        proxyTypes = emptyMap()
        groups = emptyMap()
        selected.clear()
    }
}
