/*
 * Drives the whole connect flow through LinesManager and FenlabexConnect inside one Robolectric
 * process. The test plays the system's part: it creates services, routes the RemoteService binding
 * and answers the VPN permission request. setUp wires preferences, cache, an in-memory database
 * and the tracking and connection loggers into LinesManager, then publishes them through a fresh
 * Koin graph and builds BackgroundApp. It then logs in a device account and loads the line list
 * from the local ApiServer. Callbacks fill three lists with status calls, tip codes and connect
 * errors, and idleUntil drains the main looper until a condition holds. One test follows connect
 * through to disconnect; the others cover refusals that stop before any service starts.
 */
package com.fenlabex.proxy.lines

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import apiserver.ApiServer
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.R
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.lib_statistics.LocationTrackingManager
import com.fenlabex.proxy.clash.remote.Remote
import com.fenlabex.proxy.clash.util.withClash
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.StatusProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The connect job through LinesManager / FenlabexConnect against the API stand-in (stubs/apiserver
 * on 127.0.0.1, logged in with a device account) and the core stand-in: the services run in this
 * process, started and bound the way Robolectric hosts them (the test plays the system's part: it creates the started service and
 * hands out RemoteService's binder).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ApiServer.start()

    private lateinit var prefs: AppPreferences
    private lateinit var linesManager: LinesManager
    private lateinit var tracking: LocationTrackingManager
    /**
     * Each list is appended to by a callback and read by the test; calls gets one entry per status
     * handler, in the order FenlabexConnect invokes them.
     */
    private val calls = CopyOnWriteArrayList<String>()
    private val errors = CopyOnWriteArrayList<Resource<*>>()
    private val tips = CopyOnWriteArrayList<Int>()

    /**
     * Records which status handler fires and ignores isRestoreState, so the tests can assert the
     * exact order of connecting, connected, stopping and notConnected.
     */
    private val base = object : ConnectActionBase {
        override fun dealConnectedStatus(isRestoreState: Boolean) { calls += "connected" }
        override fun dealNotConnected(isRestoreState: Boolean) { calls += "notConnected" }
        override fun dealConnectingStatus() { calls += "connecting" }
        override fun dealStoppingStatus() { calls += "stopping" }
    }

    @Before
    fun setUp() {
        // Sends Robolectric's log and Timber output to stdout. The treeCount check avoids planting
        // a second DebugTree when setUp runs again for the next test.
        org.robolectric.shadows.ShadowLog.stream = System.out
        if (timber.log.Timber.treeCount == 0) timber.log.Timber.plant(timber.log.Timber.DebugTree())
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.baseUrl)
        // Granted up front so that broadcasts guarded by this permission reach the app within the
        // test.
        shadowOf(app).grantPermissions(Permissions.RECEIVE_SELF_BROADCASTS)
        prefs = AppPreferences(app)
        AppCommonConfig.appPreferences = prefs
        val cache = AppCache(prefs)
        val api = ApiServiceImp(app, prefs, true).getApiService()
        val db = Room.inMemoryDatabaseBuilder(app, FenlabexDB::class.java).allowMainThreadQueries().build()
        tracking = LocationTrackingManager(
            app, prefs, cache,
            LocationLogStsUploadManager(SystemRepository(app, api, cache, prefs), prefs, cache, app, MainScope())
        )
        val channels = ChannelRepository(app, api, db, prefs)
        val logs = ConnectionLogManager(app, prefs, cache, AliyunSDKLogUploadManager(app, cache))
        linesManager = LinesManager(app, channels, prefs, cache, logs, tracking)
        // The Koin graph is replaced only after linesManager exists, because linesManager is one
        // of the singles it serves.
        stopKoin()
        startKoin {
            modules(module {
                single { prefs }
                single { cache }
                single { linesManager }
            })
        }
        // The program's start builds this in every process that runs the services.
        BackgroundApp(
            app, FragmentActivity::class.java, FragmentActivity::class.java,
            PendingIntent.getActivity(app, 0, Intent(app, FragmentActivity::class.java), PendingIntent.FLAG_IMMUTABLE),
            mapOf("app_version" to "4.4.4", "org" to "fenlabex")
        )
        // The start-up job: a device account and its login (connect needs the token), then the line list.
        val users = UserRepository(app, api, prefs, db, cache, logs)
        val account = users.registerByDevice(RegisterByDeviceRequest()).blockingFirst().data!!
        assertTrue(users.login(LoginRequest("username", account.username, account.password)).blockingFirst().success)
        // lines is assigned directly, so each test can pick currentLine from the server's own list
        // by id.
        linesManager.lines = channels.getLinesFromRemote().blockingFirst().data!!.lines
    }

    @After
    fun tearDown() {
        stopKoin()
        // StatusProvider's fields are shared across tests, so they are reset here. Otherwise a
        // running flag or profile from the connect test would carry into the next test.
        StatusProvider.serviceRunning = false
        StatusProvider.currentProfile = null
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
        server.stop()
    }

    /**
     * Drains the main looper every 10 ms until the condition holds. After 10 seconds it fails with
     * the recorded calls and errors in the message, so a stall shows how far the flow got.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what (calls $calls, errors ${errors.map { it.error }})" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Wraps checkAndConnect. Tips are recorded by code, each error Resource is collected, and a
     * given GpsInfo becomes a source that emits it once and then completes.
     */
    private fun connect(activity: FragmentActivity, checkGps: Boolean = false, gps: unnamed.LocationUtils.GpsInfo? = null) {
        linesManager.checkAndConnect(
            activity, null, { tips += it }, isNeedCheckAllowGPS = checkGps,
            gpsInfo = gps?.let { info -> { emitter -> emitter.onNext(info); emitter.onComplete() } },
            onConnectError = { errors += it }
        )
    }

    @Test
    fun connectReadsTheProxyFromTheCoreAndDisconnectsBackToIdle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val remote = Robolectric.buildService(RemoteService::class.java).create().get()
        // Any bind to RemoteService receives the binder of this directly created instance, as the
        // system would otherwise hand it out.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), remote.onBind(Intent()))
        val connect = FenlabexConnect(null, activity, base, prefs, linesManager)
        connect.bindService()
        connect.onViewCreated()
        // State 0 is idle. The test later sees 1 once ClashService has been started, 2 when
        // connected and 3 while stopping.
        assertEquals(0, connect.state)
        shadowOf(Looper.getMainLooper()).idle()

        linesManager.currentLine = linesManager.lines.first { it.id == 1 }
        connect(activity)
        // The job starts the clash service; the host creates it.
        // The system asks the user for the VPN permission (tipOpenVPN(0)); the user allows it.
        idleUntil("the VPN permission request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(listOf(0), tips.toList())
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        var started: Intent? = null
        idleUntil("the clash service start") {
            // (The binding to RemoteService is recorded too.)
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == ClashService::class.java.name }?.also { started = it } != null
        }
        assertEquals(ClashService::class.java.name, started!!.component!!.className)
        assertEquals(1, connect.state)
        // Creating the service from the recorded intent and delivering startCommand plays the
        // system's part; the state can reach 2 only after this.
        val service = Robolectric.buildService(ClashService::class.java, started).create().startCommand(0, 1)

        idleUntil("connected") { connect.state == 2 }
        idleUntil("the config loaded") { StatusProvider.currentProfile != null }
        assertEquals(listOf("connecting", "connected"), calls.toList())
        // Tip 1 follows tip 0 only once the connection is up, and the loaded profile is named
        // Tokyo 1.
        assertEquals(listOf(0, 1), tips.toList())
        assertEquals("Tokyo 1", StatusProvider.currentProfile)
        // The service's notifications: the status one's own view shows the line, the foreground one's icon resolves.
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The status notification's contentView is inflated against the app, and its title view is
        // found through the service module's R. The loop waits until that title shows the line
        // name.
        idleUntil("the status notification") { notes.getNotification(10001)?.contentView?.apply(app, null)?.findViewById<TextView>(com.github.kr328.clash.service.R.id.title_tv)?.text == "Tokyo 1" }
        assertNotNull(app.getDrawable(shadowOf(service.get()).lastForegroundNotification.smallIcon.resId))
        assertEquals("PROXY", prefs.currentClashGroupName)
        val now = runBlocking { withClash { queryProxyGroup(prefs.currentClashGroupName, ProxySort.Default).now } }
        assertEquals("127.0.0.1-18301-SS", now)
        assertEquals(1, linesManager.cachedConnectResponse?.lineID)
        val session = linesManager.cachedConnectResponse!!.boostSession
        assertEquals(mapOf(session to 1), server.openSessions())
        assertTrue(errors.isEmpty())

        // stopVpn moves the state to 3 at once. The service then stops itself, and the state
        // returns to 0 only after the test destroys it.
        connect.stopVpn()
        assertEquals(3, connect.state)
        idleUntil("the service stopping itself") { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        idleUntil("idle") { connect.state == 0 }
        assertEquals(listOf("connecting", "connected", "stopping", "notConnected"), calls.toList())
        // The stand-in ends a session only for a disconnect of its line that carries it.
        idleUntil("the session disconnect") { server.openSessions().isEmpty() }
        // Unbinds and resets Remote.service.remote, so later tests start without this test's
        // binding.
        connect.unbindService()
        Remote.service.remote.reset()
    }

    @Test
    fun aManualLineWithoutConfigIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val connect = FenlabexConnect(null, activity, base, prefs, linesManager)
        linesManager.currentLine = linesManager.lines.first { it.id == 5 }
        connect(activity)

        idleUntil("the refusal") { errors.isNotEmpty() }
        assertEquals(app.getString(R.string.error_no_line_config), errors.single().errorMsg)
        assertEquals(0, connect.state)
        // generateSequence drains every recorded started service until null, and none of them may
        // be ClashService.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == ClashService::class.java.name })
    }

    @Test
    fun aRefusedGpsCheckEndsWithGpsNotAllowAndNoConnect() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        FenlabexConnect(null, activity, base, prefs, linesManager)
        linesManager.currentLine = linesManager.lines.first { it.id == 1 }
        // The stand-in refuses coordinates in an area its app data block (KP); the app sends no country code.
        connect(activity, checkGps = true, gps = unnamed.LocationUtils.GpsInfo("", "", 39.0, 125.7))

        idleUntil("the refusal") { errors.isNotEmpty() }
        assertEquals(Error.GPS_NOT_ALLOW, errors.single().error)
        assertTrue(server.openSessions().isEmpty())
    }

    @Test
    fun withoutLocationPermissionTheJobAsksForItFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FenlabexConnect(null, activity, base, prefs, linesManager)
        var asked = false
        // Location permission is never granted here, so with GPS checking and isUserConnectClick
        // on, the job calls showGpsPermissionTip and reports GPS_NEED_REQUEST. Both happen
        // synchronously, since the assertions follow with no looper idling, and the gps source
        // only completes.
        linesManager.checkAndConnect(
            activity, null, { }, isNeedCheckAllowGPS = true, isUserConnectClick = true,
            gpsInfo = { it.onComplete() }, showGpsPermissionTip = { asked = true }, onConnectError = { errors += it }
        )
        assertTrue(asked)
        assertEquals(Error.GPS_NEED_REQUEST, errors.single().error)
        assertTrue(server.openSessions().isEmpty())
    }
}
