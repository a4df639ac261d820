/*
 * Runs the router jobs end to end through RouterProxyRepository over the client GrpcManager
 * builds, with REST calls through system and users from StandInTest. Each repository push takes a
 * lambda that judges each polled GetRouterStatusResponse. Some lambdas answer only done or not;
 * others pair that answer with the delay before the next poll. The method returns the push
 * failure, if any, and the status that satisfied the lambda. RouterRelay holds the router's state,
 * and the tests set its fields directly to make the router offline, rejecting or changed. The UI
 * tests host the router tab, the search flow, settings and proxy mode in a plain AppCompatActivity
 * or a NavHostFragment wired through Koin. They advance the main looper in virtual time while REST
 * results arrive on other threads.
 */
package com.belmemex.fenlabex.router_repo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.connecter.GetRouterStatusResponse
import com.belmemex.fenlabex.ui.router.guide.GuideFragment
import com.belmemex.fenlabex.ui.router.guide.RouterBindingFragment
import com.belmemex.fenlabex.ui.router.guide.RouterSearchFailFragment
import androidx.navigation.NavController
import androidx.core.os.bundleOf
import com.belmemex.fenlabex.ui.router.router_setting.RouterSettingFragment
import com.belmemex.fenlabex.ui.router.router_setting.SystemSettingFragment
import com.belmemex.fenlabex.ui.router.router_setting.WifiSettingFragment
import kotlinx.coroutines.runBlocking
import com.belmemex.fenlabex.connecter.ProxyMode as Mode
import com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment
import com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import androidx.navigation.fragment.NavHostFragment
import com.belmemex.fenlabex.dialog.CloseRouterDialog
import com.belmemex.fenlabex.ui.home.router.RouterFragment
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.init.injectAsAppCtx
import com.belmemex.fenlabex.connecter.ProxyMode
import com.belmemex.fenlabex.connecter.RouterInfo
import com.belmemex.fenlabex.connecter.WifiInfo
import com.belmemex.fenlabex.grpc.Error
import com.belmemex.fenlabex.grpc.GrpcManager
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.fenlabex.common.repo.StandInTest
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import relay.RouterRelay

/** The router jobs through RouterProxyRepository over the app's GrpcManager client (the relay stand-in, no setting). */
@RunWith(RobolectricTestRunner::class)
class RouterJobsTest : StandInTest() {
    /**
     * The repository under test is also registered in Koin, so screens that inject
     * RouterProxyRepository get this same instance.
     */
    private val repo: RouterProxyRepository

    init {
        // Clears relay state left by an earlier test before the client is built. JUnit makes a new
        // instance per test, so this runs once per test.
        RouterRelay.reset()
        repo = RouterProxyRepository(GrpcManager(prefs, ctx).grpcClient, prefs)
        // Loaded at construction, so the definition is already in place when any fragment is
        // created.
        loadKoinModules(module { single { repo } })
    }

    /**
     * Read on every use, so it follows the setRouterUuid call made in bindFoundRouter.
     */
    private val uuid get() = prefs.routerUuid
    /**
     * Both !! make a missing router entry or a missing info fail the test at once instead of
     * comparing nulls.
     */
    private fun GetRouterStatusResponse.info(): RouterInfo = routerStatus[uuid]!!.routerInfo!!
    /**
     * Unlike info(), this returns false when the router has no entry at all.
     */
    private fun GetRouterStatusResponse.online() = routerStatus[uuid]?.online == true

    /** Search and bind: the router found over mDNS (its TXT uuid and device) is bound over REST and becomes the current router. */
    private fun bindFoundRouter() {
        // An account must be logged in before the REST bind and list calls below.
        deviceLogin()
        val dnssd = Rx2DnssdEmbedded(ctx)
        // Chains browse, resolve and queryRecords so the TXT records are available. blockingFirst
        // blocks until the first matching service is seen.
        val found = dnssd.browse("_http._tcp", "local.").compose(dnssd.resolve()).compose(dnssd.queryRecords())
            .filter { it.serviceName == "Fenlabex_Router" }.blockingFirst()
        system.bindRouter(found.txtRecords["device"]!!, found.txtRecords["uuid"]!!).ok()
        // The uuid is taken from the server's bound list rather than the TXT record, so prefs
        // holds what the account actually has bound.
        prefs.setRouterUuid(system.getBindRouterList().ok().list.first().uuid)
    }

    @Test
    fun bindFoundRouterThenStatusThenUnbind() = runTest {
        bindFoundRouter()
        // After binding, the current router must be the relay's fixed UUID.
        assertEquals(RouterRelay.UUID, uuid)
        val status = repo.getRouterStatus()
        assertTrue("$status", status.success && status.data!!.online())
        // Compares type and version as one pair, so a failure message shows both.
        assertEquals("TX2" to "1.1.7.0", status.data!!.info().deviceType to status.data!!.info().sysVersion)
        assertTrue(repo.pushCMDToUpdateRouterInfo().success)
        // single() also asserts that exactly one router was bound before it is unbound.
        system.unbindRouter(system.getBindRouterList().ok().list.single().id).ok()
        assertEquals(0, system.getBindRouterList().ok().list.size)
    }

    @Test
    fun connectLineAutoConnectAndDisconnect() = runTest {
        bindFoundRouter()
        // The first value is the push failure, null on success. The second is the status that
        // satisfied the lambda.
        val (push, status) = repo.pushCmdConnect(2) { it.info().isConnected }
        assertEquals(null, push)
        assertEquals(2 to "Hong Kong 1", status!!.data!!.info().connectedLineID to status.data!!.info().connectedLineName)
        val switched = repo.pushCmdConnect(3) { it.info().isConnected && it.info().connectedLineID == 3 }.second!!
        assertEquals("Los Angeles VIP", switched.data!!.info().connectedLineName)
        assertFalse(repo.pushCmdDisconnect { !it.info().isConnected }.second!!.data!!.info().isConnected)
        // Enabling auto-connect alone is expected to leave the router connected to a line, which
        // the assertion below names.
        val auto = repo.pushCmdSetAutoConnect(true) { it.info().autoConnectEnable }.second!!.data!!.info()
        assertTrue(auto.autoConnectEnable && auto.isConnected && auto.connectedLineName == "Tokyo 1")
    }

    @Test
    fun modeRulesWifiLanIpMtuAndLed() = runTest {
        bindFoundRouter()
        assertEquals(ProxyMode.Global, repo.pushCMDtoSetMode(ProxyMode.Global) { it.info().mode == ProxyMode.Global }.second!!.data!!.info().mode)
        // Both lists go in one push. Polling waits on the black list, and the white list is
        // checked from that same status.
        val lists = repo.pushCMDtoSetBWList(listOf("ads.example"), listOf("bank.example")) { it.info().blackList == listOf("ads.example") }
        assertEquals(listOf("bank.example"), lists.second!!.data!!.info().whiteList)
        // In seconds, to match lastUpdate, so only a status written after this push satisfies the
        // Wi-Fi predicate.
        val sendTime = System.currentTimeMillis() / 1000
        val wifi = WifiInfo(enable_24g = true, ssid_24g = "Home", password_24g = "12345678", enable_5g = false)
        val saved = repo.pushCMDtoSetWifiInfo(wifi) { it.info().lastUpdate >= sendTime }.second!!.data!!.info()
        assertEquals("Home" to false, saved.wifiInfo!!.ssid_24g to saved.wifiInfo!!.enable_5g)
        // For the LAN IP and MTU jobs the lambda returns a pair: the state is reached, and the
        // next poll comes 5000 ms later. Requiring online as well means a status from before the
        // router reports again is not taken.
        val lan = repo.pushCMDtoSetLanIp(lanIp = "192.168.9.1", timeoutMillis = 10_000L, delaySeconds = 34) {
            (it.info().lanIP == "192.168.9.1" && it.online()) to 5000L
        }
        assertEquals("192.168.9.1", lan.second!!.data!!.info().lanIP)
        assertEquals(1400, repo.pushCMDtoSetWanMtu(1400, 10_000L, 34) { (it.info().wanMTU == 1400) to 5000L }.second!!.data!!.info().wanMTU)
        assertFalse(repo.pushCmdSetLED(checked = false) { !it.info().ledEnable }.second!!.data!!.info().ledEnable)
    }

    @Test
    fun rebootResetAndUpgradeGoOfflineThenBack() = runTest {
        bindFoundRouter()
        // The LAN IP is moved off its default first, so the factory reset below is seen restoring
        // the default address.
        repo.pushCMDtoSetLanIp("192.168.9.1", 10, 3) { true to 10 }
        var polls = 0
        // The counter proves the reboot job polled more than once before it reported success.
        val reboot = repo.pushCMDtoReboot(timeOutMs = 60_000L, runCnt = 24) { polls++; it.online() to 5_000L }
        assertTrue(reboot.second!!.success && polls > 1)
        val reset = repo.pushCMDtoRestoreToFactory(80_000L, 20) { it.online() to 5_000L }.second!!.data!!.info()
        assertEquals("192.168.8.1", reset.lanIP)
        // An update is offered for the current version. Once the router runs the offered version,
        // no further update is expected.
        val offer = system.getRouterUpdateInfo("TX2", "1.1.7.0").ok().update_info!!
        val upgraded = repo.pushCMDtoSysupgrade(
            downloadUrl = offer.download_url!!, deviceType = "TX2", checkSum = offer.checksum!!, routerVersion = offer.version!!,
            endWaitTime = 60_000L, delayedTime = 24,
        ) { (it.info().sysVersion != "1.1.7.0") to 5_000L }
        assertEquals(offer.version, upgraded.second!!.data!!.info().sysVersion)
        assertEquals(null, system.getRouterUpdateInfo("TX2", offer.version!!).ok().update_info)
    }

    @Test
    fun offlineRejectedTimeoutAndNoToken() = runTest {
        bindFoundRouter()
        // While the relay rejects commands, the push fails with code 500 and no status is polled.
        RouterRelay.rejectCommands = true
        val rejected = repo.pushCmdConnect(1) { it.info().isConnected }
        assertEquals(500 to null, rejected.first!!.code to rejected.second)
        RouterRelay.rejectCommands = false
        assertEquals(Error.LOCAL_LOOP_TIMEOUT, repo.pushCmdConnect(1) { it.info().connectedLineID == 2 }.second!!.error)
        // The reboot is pushed with almost no wait and a predicate that never holds. The
        // disconnect push that follows is then expected to fail with 503.
        repo.pushCMDtoReboot(1, 0) { false to 1 }
        assertEquals(503, repo.pushCmdDisconnect { true }.first!!.code)
        // Without a token, the status request is expected to be refused with 401.
        prefs.setToken(null)
        assertEquals(401, repo.getRouterStatus().code)
    }


    /**
     * Set by startActivity. Every UI test needs it before adding a fragment.
     */
    private lateinit var activity: AppCompatActivity

    /** The router tab on its own in a plain activity, with the repositories it injects. */
    private fun showRouterTab(): RouterFragment {
        startActivity()
        // commitNow creates the fragment's view before returning, so the caller can use its
        // binding at once.
        return RouterFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun startActivity() {
        // Sets the splitties application context that app code reads.
        ctx.injectAsAppCtx()
        // A fresh ReplaySubject per test keeps events from leaking between tests and lets a late
        // subscriber still read an event sent earlier. toSerialized allows sends from several
        // threads.
        RxBus.rxBus = ReplaySubject.create<Any>().toSerialized()
        loadKoinModules(module {
            single { system }; single { users }
            single { AnalyticsTrackingManager(ctx, prefs, cache, AliyunLogStsUploadManager(system, prefs, cache, ctx, MainScope())) }
            single { Rx2DnssdEmbedded(ctx) }
            // The view model is built from the fragment passed as its parameter.
            viewModel { RouterProxyModeViewModel(it.get<RouterProxyModeFragment>()) }
        })
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs the main looper in virtual time (0.5 s a step) while the REST requests come back on io, until [cond]. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // The limit is 10 s of real time, not of the looper's virtual clock.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            // Each step moves the looper's clock by 500 ms so delayed UI work runs. The short
            // sleep lets other threads deliver REST results between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    @Test
    fun routerTabShowsTheBoundRouterAndRefreshes() {
        bindFoundRouter()
        val tab = showRouterTab()
        tab.binding.ivRefresh.performClick()
        waitFor("the tab shows the router") { tab.binding.tvWanIpName.text.toString() == "198.51.100.23" }
        assertEquals(View.VISIBLE, tab.binding.clHadBindRouter.visibility)
        assertEquals("LAN IP : 192.168.8.1", tab.binding.tvLanIp.text.toString())
        // The Wi-Fi label is expected with a leading space.
        assertEquals(ctx.getString(R.string.has_no_connect) to " Fenlabex_5G", tab.binding.tvState.text.toString() to tab.binding.wifi5g.text.toString())
        // A refresh also pushes an upload-router-info command to the relay.
        assertTrue(RouterRelay.received.any { it.uploadRouterInfo != null })
        waitFor("the refresh is reported") { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.refresh_completed) }

        // The relay's info is changed after the first load, so only a second refresh can show the
        // new line.
        RouterRelay.info = RouterRelay.info.copy(isConnected = true, connectedLineID = 7, connectedLineName = "Line 7")
        tab.binding.btRefresh.performClick()
        waitFor("the tab shows the new line") { tab.binding.tvLine.text.toString() == "Line 7" }
        assertEquals(ctx.getString(R.string.has_connect), tab.binding.tvState.text.toString())
    }

    @Test
    fun freshlyBoundRouterOfflineIsRetriedUntilOnlineThenAutoConnects() {
        bindFoundRouter()
        RouterRelay.online = false
        // Marks the bind as coming from the bind screen. The test expects the tab then to keep
        // retrying an offline router and push auto-connect once it is online.
        cache.isFromRouterBindFragment = true
        val tab = showRouterTab()
        // The BOUND event is what starts the tab's load of the freshly bound router.
        RxBus.send(BindRouterEvent(BindStatus.BOUND))
        waitFor("the tab shows the router offline") { tab.binding.tvIsOnline.visibility == View.VISIBLE }
        // While the router is shown offline, neither settings entry may accept clicks.
        assertFalse(tab.binding.routerSetting.isClickable || tab.binding.transoSetting.isClickable)
        RouterRelay.online = true
        waitFor("auto-connect is pushed once the router is back") { RouterRelay.info.autoConnectEnable }
        assertTrue(RouterRelay.info.isConnected && tab.binding.routerSetting.isClickable)
    }

    @Test
    fun closingTheRouterTabTurnsItOffAndRestartsTheActivity() {
        // The router is switched on beforehand, so the flag turning false proves the close took
        // effect.
        prefs.setOpenRouter(true)
        val tab = showRouterTab()
        tab.binding.closeRouterButton.performClick()
        // Idling lets the confirmation dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one CloseRouterDialog is open.
        activity.supportFragmentManager.fragments.filterIsInstance<CloseRouterDialog>().single().binding.confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.isOpenRouter)
        assertTrue(activity.isFinishing)
        // The activity finishes and starts an activity of its own class.
        assertEquals(AppCompatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchFindsTheRouterAndBindsItToTheAccount() {
        registerPhone("13800003333", "secret1")
        // With device login off, the account's phone is shown on the binding screen. The fetched
        // account info supplies that number.
        prefs.setDeviceLogin(false)
        users.getUserMiscInfoFromRemote().ok()
        val nav = showSearch()
        (screen() as GuideFragment).binding.btSearchRouter.performClick()
        // The number is expected prefixed by its region code and a space.
        waitFor("the binding screen shows the account") {
            (screen() as? RouterBindingFragment)?.binding?.bindingPhone?.text?.toString() == "86 13800003333"
        }
        val bind = screen() as RouterBindingFragment
        // The router id is shown as the relay's UUID in upper case.
        assertEquals(ctx.getString(R.string.found_router, RouterRelay.UUID.uppercase()), bind.binding.tvRouterId.text.toString())
        // Runs past the search's countdown while the binding screen is open. The check after
        // binding shows this no longer leads to the failure screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130)) // longer than the search's countdown
        bind.binding.tvBinding.performClick()
        waitFor("back on the search screen") { nav.currentDestination?.id == R.id.guideFragment && screen()?.view != null }
        // Both prefs and the server's single bound router must hold the relay's UUID.
        assertEquals(RouterRelay.UUID to RouterRelay.UUID, prefs.routerUuid to system.getBindRouterList().ok().list.single().uuid)
        // The replay subject hands back the BOUND event sent before this subscription.
        assertEquals(BindStatus.BOUND, RxBus.rxBus.ofType(BindRouterEvent::class.java).take(1).blockingFirst().bindStatus)
        assertTrue(cache.isFromRouterBindFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no failure screen after a router was found", R.id.guideFragment, nav.currentDestination?.id)
        (screen() as GuideFragment).binding.btSearchRouter.performClick()
        waitFor("the router found again") { screen() is RouterBindingFragment }
    }

    private lateinit var host: NavHostFragment
    /**
     * The NavHostFragment makes the current destination its primary navigation fragment, so this
     * returns the screen now shown.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment

    /** The router search screen, as the main nav graph reaches it (the graph starts there here). */
    private fun showSearch(): NavController = showScreen(R.id.guideFragment)

    /**
     * The main graph's start destination is overridden, so any screen can be opened directly with
     * its arguments.
     */
    private fun showScreen(destination: Int, args: android.os.Bundle? = null): NavController {
        startActivity()
        host = NavHostFragment()
        // commitNow makes navController available on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_nav_graph).apply { startDestination = destination }, args)
        // Idling creates the start destination's fragment before callers read screen().
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

    @Test
    fun searchWithTheRouterOffFailsAfterTheCountdownThenFindsItOnRetry() {
        RouterRelay.online = false
        val nav = showSearch()
        (screen() as GuideFragment).binding.btSearchRouter.performClick()
        // The two steps bracket the countdown: still searching at 119 s, the failure screen by 121
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(R.id.guideFragment, nav.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.routerSearchFailFragment, nav.currentDestination?.id)
        RouterRelay.online = true
        (screen() as RouterSearchFailFragment).binding.btResearch.performClick()
        waitFor("the retry finds the router") { nav.currentDestination?.id == R.id.routerBindingFragment }
    }

    @Test
    fun routerSettingsShowTheRoutersWifiAndSystemState() {
        bindFoundRouter()
        startActivity()
        val status = runBlocking { repo.getRouterStatus() }.data!!.routerStatus[uuid]
        // The settings screen reads the router's status from the "routerInfo" argument.
        val screen = RouterSettingFragment().apply { arguments = bundleOf("routerInfo" to status) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The child tabs are read by index: 0 is Wi-Fi and 2 is system.
        val wifi = screen.fragments[0] as WifiSettingFragment
        val system = screen.fragments[2] as SystemSettingFragment
        // Polled because the tab views are created later than commitNow returns.
        waitFor("the Wi-Fi and system tabs are shown") { wifi.view != null && system.view != null }
        assertEquals("Fenlabex_5G" to "Fenlabex_2.4G", wifi.binding.edWifiName5g.text.toString() to wifi.binding.edWifiName24g.text.toString())
        assertTrue(wifi.binding.switchWifi5g.isChecked && system.binding.sbLed.isChecked)
        assertEquals("TX2(1.1.7.0)", system.binding.tvCurrentVersion.text.toString())
        wifi.binding.ivWifiTip5g.performClick()
        // The tip click opens a popup whose tv_tooltip holds the Wi-Fi switch explanation.
        assertEquals(ctx.getString(R.string.wifi_switch_tooltip), shadowOf(ctx).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_tooltip)!!.text.toString())
    }

    // From the settings screen: the Wi-Fi tab lists the router's devices; the system tab's reboot and reset,
    // each confirmed in its dialog, take the router offline and back, and the screen closes with the dialog's toast.
    @Test
    fun routerSettingsListTheDevicesAndRebootAndResetTheRouter() {
        bindFoundRouter()
        // The first device's address is put in forceProxyIPs. The list expects that device
        // labelled Direct and the other one Proxied.
        RouterRelay.info = RouterRelay.info.copy(forceProxyIPs = listOf("192.168.8.101"))
        // Fetched after the change so the status passed to the screen carries it.
        val status = runBlocking { repo.getRouterStatus() }.data!!.routerStatus[uuid]
        val nav = showSearch()
        // Navigates with the same status each time and returns only once every tab has its view.
        fun open(): RouterSettingFragment {
            nav.navigate(R.id.routerSettingFragment, bundleOf("routerInfo" to status))
            waitFor("the tabs") { (screen() as? RouterSettingFragment)?.fragments?.all { it.view != null } == true }
            return screen() as RouterSettingFragment
        }
        val first = open()
        val devices = (first.fragments[0] as WifiSettingFragment).binding.rvDeviceList
        // The list has no child rows until measured and laid out. The width is exactly 1080, and
        // the height spec 0 means unspecified, so every row is laid out.
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        devices.layout(0, 0, 1080, devices.measuredHeight)
        // Each row becomes "name ip label", joined from its three text views.
        assertEquals(listOf("Phone 192.168.8.101 Direct", "Laptop 192.168.8.102 Proxied"), (0 until devices.childCount).map { i ->
            listOf(R.id.tv_router_name, R.id.tv_router_ip, R.id.tv_router_is_ban).joinToString(" ") { devices.getChildAt(i).findViewById<TextView>(it)!!.text }
        })
        // Opens a new settings screen unless one is passed, runs the action on the system tab and
        // confirms the dialog with btn_tomorrow. It then waits until the screen is gone and checks
        // the toast whose id is given as done.
        fun confirm(done: Int, settings: RouterSettingFragment = open(), start: SystemSettingFragment.() -> Unit) {
            val system = settings.fragments[2] as SystemSettingFragment
            system.start()
            waitFor("the dialog") { system.childFragmentManager.fragments.any { it is DialogFragment } }
            // Takes the last child fragment, which must be the dialog just opened.
            system.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btn_tomorrow)!!.performClick()
            waitFor("the screen closes") { nav.currentDestination?.id == R.id.guideFragment && !system.isAdded }
            assertEquals(ctx.getString(done), ShadowToast.getTextOfLatestToast())
        }
        // The reboot reuses the screen already open. The reset needs a new one, because the reboot
        // closed it.
        confirm(R.string.reboot_success, first) { binding.btRestartRouter.performClick() }
        confirm(R.string.restore_success) { binding.btReset.performClick() }
        // The factory reset must also clear the forced-proxy devices.
        assertEquals(emptyList<String>(), RouterRelay.info.forceProxyIPs)
    }

    @Test
    fun proxyModeIsSwitchedToGlobalAndSaved() {
        bindFoundRouter()
        val status = runBlocking { repo.getRouterStatus() }.data!!.routerStatus[uuid]
        showScreen(R.id.routerProxyModeFragment, bundleOf("routerInfo" to status))
        val mode = screen() as RouterProxyModeFragment
        // Smart mode starts selected, and Finish stays disabled until another mode is picked.
        assertTrue(mode.binding.ivSmartModeStatus.isSelected && !mode.binding.tvFinish.isEnabled)
        mode.binding.clModeSelectGlobal.performClick()
        assertTrue(mode.binding.ivGlobalModeStatus.isSelected && mode.binding.tvFinish.isEnabled)
        mode.binding.tvFinish.performClick()
        waitFor("the router reports global mode") { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.save_success) }
        // Mode is the imported alias of ProxyMode.
        assertEquals(Mode.Global, RouterRelay.info.mode)
    }
}
