package com.github.kr328.clash

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.ILogObserver
import com.github.kr328.clash.service.remote.unwrap
import com.github.kr328.clash.service.remote.wrap
import com.github.kr328.clash.service.util.Parser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClashCoreAndBinderTest {
    private val dir: File = RuntimeEnvironment.getApplication().cacheDir

    private fun push(json: String) = Parser(Parser.KEY).encrypt(json)

    private val config = """{"proxies":[{"name":"a-443-SS","type":"ss"},{"name":"b-8443-Trojan","type":"trojan"}],
        "proxy-groups":[{"name":"PROXY","type":"select","proxies":["b-8443-Trojan","a-443-SS"]}]}"""

    @After
    fun reset() = Clash.reset()

    // --- the core stand-in ---

    @Test
    fun aLoadedConfigAnswersItsGroupWithTheFirstMemberInUse() {
        runBlocking { Clash.load(File(dir, "c1"), push(config)).await() }

        val group = Clash.queryGroup("PROXY", ProxySort.Default)
        assertEquals("b-8443-Trojan", group.now)
        assertEquals(Proxy.Type.Selector, group.type)
        assertEquals(listOf(Proxy.Type.Trojan, Proxy.Type.Shadowsocks), group.proxies.map { it.type })
        assertEquals(listOf("a-443-SS", "b-8443-Trojan"), Clash.queryGroup("PROXY", ProxySort.Title).proxies.map { it.name })
        assertTrue(Clash.patchSelector("PROXY", "a-443-SS"))
        assertEquals("a-443-SS", Clash.queryGroup("PROXY", ProxySort.Default).now)
    }

    @Test
    fun anUnknownGroupIsEmptyAndAnUnreadableConfigFailsTheLoad() {
        assertEquals(ProxyGroup(Proxy.Type.Unknown, emptyList(), ""), Clash.queryGroup("PROXY", ProxySort.Default))
        val plain = runCatching { runBlocking { Clash.load(File(dir, "c2"), config).await() } }
        assertTrue(plain.isFailure)
        val dangling = push("""{"proxies":[],"proxy-groups":[{"name":"PROXY","type":"select","proxies":["nope"]}]}""")
        assertTrue(runCatching { runBlocking { Clash.load(File(dir, "c3"), dangling).await() } }.isFailure)
        assertEquals("", Clash.queryGroup("PROXY", ProxySort.Default).now)
    }

    // --- the binder glue ---

    private class Manager : IClashManager {
        override fun queryProxyGroup(name: String, proxySort: ProxySort) =
            ProxyGroup(Proxy.Type.URLTest, listOf(Proxy("$name-1", "t", "ss", Proxy.Type.Shadowsocks, 42)), "$name-1")

        override fun queryCurrentMaxDownloading(): Long = 2048
        override var loadData: String? = null
        var observerCleared = false
        override fun setLogObserver(observer: ILogObserver?) {
            observerCleared = observer == null
        }
    }

    /** A binder that never gives its object away, as one from another process. */
    private class OtherProcess(private val real: IBinder) : Binder() {
        override fun queryLocalInterface(descriptor: String): IInterface? = null
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.setDataPosition(0)
            return real.transact(code, data, reply!!, flags)
        }
    }

    @Test
    fun inTheSameProcessUnwrapGivesTheServedObject() {
        val wrapped = Manager().wrap()
        val binder = (wrapped as IInterface).asBinder()
        assertSame(wrapped, unwrap(binder, IClashManager::class))
    }

    @Test
    fun acrossProcessesEveryCallTravelsThroughTheBinder() {
        val manager = Manager()
        val remote = unwrap(OtherProcess((manager.wrap() as IInterface).asBinder()), IClashManager::class)
        assertNotSame(manager, remote)

        val group = remote.queryProxyGroup("PROXY", ProxySort.Delay)
        assertEquals("PROXY-1", group.now)
        assertEquals(42, group.proxies.single().delay)
        assertEquals(2048L, remote.queryCurrentMaxDownloading())
        remote.loadData = "cfg"
        assertEquals("cfg", manager.loadData)
        assertEquals("cfg", remote.loadData)
        remote.setLogObserver(null)
        assertTrue(manager.observerCleared)
    }
}
