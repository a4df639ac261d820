/*
 * Checks two rules of LinesManager under Robolectric: which line counts as current as the server's
 * line list and the user's choices change, and how a connect request behaves when the network
 * fails. The manager is built lazily over real repositories that reach a MockWebServer, so a
 * test's first use of `manager` points the API at that server and restarts Koin. tearDown resets
 * the Rx scheduler hooks, Koin, the URL property and the server.
 */
package com.fenlabex.proxy.lines

import androidx.room.Room
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Line
import com.fenlabex.lib_statistics.LocationTrackingManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.coroutines.MainScope
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LinesManagerRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the instance is built, so its URL exists before the lazy manager reads it;
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Also stored as the shared AppCommonConfig preferences, so code that reads that global sees
     * the same instance the manager is given.
     */
    private val prefs = AppPreferences(app).also { AppCommonConfig.appPreferences = it }
    private val cache = AppCache(prefs)

    /**
     * Lazy, so the URL property and Koin are set up only when a test first touches the manager; in
     * the retry test that happens after its scheduler handlers are installed.
     */
    private val manager: LinesManager by lazy {
        // Must be set before the API service is built a few lines down; server.url("/") gives the
        // root URL ending in a slash.
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.url("/").toString())
        // startKoin fails while a Koin context is already running, so any context left by an
        // earlier test is stopped first.
        org.koin.core.context.stopKoin()
        // Registers only the preferences and cache, the same instances passed to the constructor
        // below.
        org.koin.core.context.startKoin { modules(org.koin.dsl.module { single { prefs }; single { cache } }) }
        val api = ApiServiceImp(app, prefs, true).getApiService()
        // In memory, so nothing persists between tests; main-thread queries are allowed because
        // Robolectric runs the test on the main thread.
        val db = Room.inMemoryDatabaseBuilder(app, FenlabexDB::class.java).allowMainThreadQueries().build()
        LinesManager(
            app, ChannelRepository(app, api, db, prefs), prefs, cache,
            ConnectionLogManager(app, prefs, cache, AliyunSDKLogUploadManager(app, cache)),
            LocationTrackingManager(app, prefs, cache, LocationLogStsUploadManager(SystemRepository(app, api, cache, prefs), prefs, cache, app, MainScope()))
        )
    }

    @After
    fun tearDown() {
        // Removes the computation and I/O scheduler handlers the retry test installs, so later
        // tests get the real schedulers.
        RxJavaPlugins.reset()
        org.koin.core.context.stopKoin()
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun theAutoFreeLineIsCurrentUntilALineIsChosenAndChoicesAreRememberedMostRecentFirst() {
        // The assertions below expect -1 for autoFreeLine, -2 for autoVipLine and -3 to count as
        // automatic as well, so the real lines use other ids.
        val tokyo = Line(id = 7, name = "Tokyo", isFree = true)
        val osaka = Line(id = 8, name = "Osaka", isFree = true)
        manager.lines = listOf(tokyo, osaka)
        // Nothing has been chosen yet, so the current selection is expected to be the automatic
        // free entry.
        assertEquals(-1, manager.getCurrentSelectedLine()!!.id)
        assertEquals("Free servers", manager.autoFreeLine.name)

        // Choosing 7, 8, 7 and then the automatic VIP entry should leave each real id once, most
        // recent first: the second 7 moves to the front, giving [7, 8], and -2 is not recorded.
        manager.currentLine = tokyo
        manager.currentLine = osaka
        manager.currentLine = tokyo
        manager.currentLine = manager.autoVipLine
        assertEquals(-2, manager.currentLine!!.id)
        assertEquals(listOf(7, 8), prefs.recentSelectedLineIdList)

        // A chosen line that the server no longer lists falls back to the auto free line.
        manager.currentLine = osaka
        manager.lines = listOf(tokyo)
        assertEquals(-1, manager.getCurrentSelectedLine()!!.id)
        // -3 is expected to count as automatic even though no line with that id was ever set; a
        // real id such as 7 must not.
        assertTrue(manager.isAutoLine(-3))
        assertFalse(manager.isAutoLine(7))
    }

    @Test
    fun aNetworkFailureOfTheConnectRequestIsRetriedThreeTimesThreeSecondsApart() {
        // The TestScheduler replaces computation time, so retry delays pass only when the loop
        // below advances it; I/O work runs on trampoline, in the calling thread.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Three replies that drop the connection at once, then one good body, so four requests are
        // needed if every failure is retried.
        repeat(3) { server.enqueue(MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START)) }
        server.enqueue(MockResponse().setBody("""{"code":0,"boostSession":"s","lineID":7,"config":null}"""))

        // The connection is dropped three times before the server answers.
        val subscriber = manager.connectLine(false, Line(id = 7, name = "Tokyo", isFree = true)).test()
        // A 20-second real-time cap, so a retry that never comes ends the loop instead of hanging
        // the test.
        val until = System.currentTimeMillis() + 20_000
        while (subscriber.values().isEmpty() && System.currentTimeMillis() < until) {
            // Each pass moves virtual time by the 3-second delay named in the test, then sleeps 50
            // ms so the server's thread and the HTTP call have time to run.
            clock.advanceTimeBy(3, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        // One first try plus three retries.
        assertEquals(4, server.requestCount)
        // Exactly one value must have been emitted, and its boostSession must come from the fourth
        // reply.
        assertEquals("s", (subscriber.values().single().data as com.fenlabex.common.repo.model.ConnectResponse).boostSession)
    }
}
