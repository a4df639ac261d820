/*
 * Runs the main screens from the app's real start (MainActivity, the splash, the privacy dialog)
 * against this test's ApiServer and the router relay, with the Koin objects the app creates
 * itself, read through koin(). setUp points the API address property at the server and tearDown
 * destroys every launched activity, resets the global proxy, log and relay state, and stops the
 * server. startAndAgree, phoneAccount, logInAs, phoneLogin, sendRealName and routerTab build up
 * the common states; each test then walks screens through the navigation controller and the bottom
 * tabs. screen() always returns the current destination's fragment, so tests re-read it after each
 * navigation step. waitFor advances the main looper's clock in 50 ms steps, so delayed posts and
 * animations complete while the test waits.
 */
package com.belmemex.fenlabex.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.ui.login.phone.PhoneLoginFragment
import com.belmemex.fenlabex.ui.home.router.RouterFragment
import com.belmemex.fenlabex.dialog.SaveInternetSettingDialog
import com.belmemex.fenlabex.ui.about.AboutFragment
import com.belmemex.fenlabex.ui.home.more.MoreFragment
import com.belmemex.fenlabex.ui.router.router_setting.InternetSettingFragment
import com.belmemex.fenlabex.ui.router.router_setting.RouterSettingFragment
import com.fenlabex.common.repo.SystemRepository
import relay.RouterRelay
import apiserver.ApiServer
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.entity.ConnectState
import com.belmemex.fenlabex.dialog.CancelAccountDialog
import com.belmemex.fenlabex.dialog.OpenBarrageDialog
import com.belmemex.fenlabex.dialog.PrivacyDialog
import com.belmemex.fenlabex.dialog.RealNameDialog
import com.belmemex.fenlabex.ui.home.account.LogoutAccountFragment
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.belmemex.fenlabex.ui.home.issue.IssueFragment
import com.belmemex.fenlabex.ui.proxy.ProxyAppFragment
import com.belmemex.fenlabex.ui.router.proxy_control.RouterProxyControlFragment
import com.belmemex.fenlabex.ui.setting.SettingFragment
import com.belmemex.fenlabex.ui.splash.SplashFragment
import com.belmemex.fenlabex.ui.user.UserInfoFragment
import com.belmemex.fenlabex.ui.visitor.VisitorFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.proxy.clash.remote.Remote
import com.fenlabex.proxy.lines.LinesManager
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.StatusProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.webkit.WebView
import com.belmemex.fenlabex.common.widget.RedeemCodeVertifyDialog
import com.belmemex.fenlabex.dialog.AddRouterRuleDialog
import com.belmemex.fenlabex.dialog.ExchangeNeedLoginDialog
import com.belmemex.fenlabex.dialog.RedeemCodeFailDialog
import com.belmemex.fenlabex.dialog.RouterChannelBottomSheetDialog
import com.belmemex.fenlabex.ui.feedback.FeedBackFragment
import com.belmemex.fenlabex.ui.realname.RealNameFailFragment
import com.belmemex.fenlabex.ui.realname.RealNameFragment
import com.belmemex.fenlabex.ui.realname.RealNameSuccessFragment
import com.belmemex.fenlabex.ui.redeem.RedeemCodeFragment
import com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment
import com.belmemex.fenlabex.ui.router.router_setting.WifiSettingFragment
import com.fenlabex.common.cache.isEnableClashLog
import com.fenlabex.common.log.LogUploadManager
import java.io.File
import java.util.zip.ZipFile

/**
 * The main screens run from the program's start (MainActivity, its splash, the privacy dialog) against the API
 * stand-in and the proxy core stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * The Robolectric application every activity of this test runs in.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets a server of its own, stopped in
     * tearDown.
     */
    private val server = ApiServer.start()
    /**
     * Every launched MainActivity in launch order; tests that restart the app remove and destroy
     * the old one themselves, so that tearDown does not destroy it twice.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        // Points DomainProvider.API_URL_PROPERTY at this test's server before any activity starts;
        // tearDown clears it again.
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.baseUrl)
        // Robolectric treats permissions as not granted until the test grants them, this one
        // included.
        shadowOf(app).grantPermissions(Permissions.RECEIVE_SELF_BROADCASTS)
    }

    @After
    fun tearDown() {
        // Newest first; runCatching keeps one failing teardown from skipping the others and the
        // global resets below.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Static state outlives the test in the same process, so the service flag, the log switch,
        // the current profile and the remote's state are reset for the next test.
        StatusProvider.serviceRunning = false
        isEnableClashLog = false
        StatusProvider.currentProfile = null
        runCatching { Remote.service.remote.reset() }
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
        server.stop()
    }

    /**
     * Resolves T from the Koin context the app started, so the tests see the same preferences,
     * caches and repositories as the screens.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Unlike a plain idle, idleFor moves the looper's clock 50 ms forward, running the delayed
     * tasks that come due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Checks first, then advances the looper and sleeps 10 ms; after 20 seconds check throws with
     * the awaited step's name.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The controller is recorded before setup runs, so tearDown destroys it even if setup throws.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()

    /**
     * The nav host's primary navigation fragment is the current destination's fragment, or null
     * between transitions, hence the safe casts in the waits.
     */
    private fun screen(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_bottom_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The first start: splash, no ad, the privacy dialog; agreeing starts the app's data and opens the main tabs. */
    private fun startAndAgree(): Pair<MainActivity, MainFragment> {
        val activity = launch()
        // The privacy dialog is a child of the splash fragment and shows only on a first start
        // with no ad.
        waitFor("the privacy dialog") { (screen(activity) as? SplashFragment)?.childFragmentManager?.fragments?.any { it is PrivacyDialog } == true }
        val splash = screen(activity) as SplashFragment
        splash.childFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single().binding.agree.performClick()
        // Agreeing navigates to MainFragment; the home page being resumed means the tabs are
        // ready.
        waitFor("the main tabs") { (screen(activity) as? MainFragment)?.homeFragment?.isResumed == true }
        return activity to screen(activity) as MainFragment
    }

    private fun home(main: MainFragment): HomeFragment = main.homeFragment

    /** After the start-up login, [phone] gets an account on the stand-in ([action] "setup" gives it to the device
     * account, "register" makes a new one). */
    private fun phoneAccount(phone: String, codeType: String, action: String) {
        val users = koin<UserRepository>()
        // The code request below needs the start-up login's token, so it waits for that first.
        waitFor("the start-up login") { koin<AppPreferences>().token.isNotEmpty() }
        users.getSmsCode(SendPhoneCodeRequest("", codeType, "86", phone)).blockingFirst()
        // codeType is the code's purpose and action what the registration does with it; the
        // password "secret123" is the one logInAs types.
        assertTrue(users.registerOrSetup(RegisterRequest(action, null, "secret123", "86", phone, server.lastCode(phone)!!)).blockingFirst().success)
    }

    /** The user logs in as [phone] on the login screen. */
    private fun logInAs(activity: MainActivity, phone: String) {
        // Called after a navigation to the login screen, so it waits for that destination first.
        waitFor("the login screen") { screen(activity) is PhoneLoginFragment }
        (screen(activity) as PhoneLoginFragment).binding.apply {
            // Region, phone, the shared password, the agreement tick, then the login click.
            tvRegionPhone.text = "86"; tvPhone.setText(phone); password.setText("secret123"); checkbox.performClick(); btLogin.performClick()
        }
    }

    /** [phoneAccount], then the login screen opened from the main screen logs in with it and closes back to it. */
    private fun phoneLogin(activity: MainActivity, main: MainFragment, phone: String, codeType: String, action: String) {
        phoneAccount(phone, codeType, action)
        // Opening the login screen from the main screen makes the later success close back to
        // MainFragment.
        main.findNavController().navigate(R.id.action_mainFragment_to_loginPhoneFragment)
        logInAs(activity, phone)
        // Both parts must hold together: the phone account is logged in, and the screen has
        // returned to the main tabs.
        waitFor("logged in as the phone account, back on the main screen") { !koin<AppPreferences>().deviceLogin && screen(activity) is MainFragment }
    }

    @Test
    fun firstStartAsksForPrivacyAndAgreeingOpensTheTabs() {
        val (_, main) = startAndAgree()
        // Agreeing is stored, so the next start skips the dialog.
        assertTrue(koin<AppPreferences>().isAgreePrivacy)
        // The tabs' own fragments are the pager's pages.
        assertSame(main.homeFragment, main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single())
        // The app opens on the first page, with the home item selected in the bottom bar.
        assertEquals(0, main.binding.viewPager2.currentItem)
        assertEquals(R.id.homeFragment, main.binding.bottomNav.selectedItemId)
        // The start-up login and the line list reach the home tab.
        waitFor("the lines") { koin<LinesManager>().lines.isNotEmpty() }
        // With no choice stored, the home label shows the free auto line.
        waitFor("the chosen line shown") { home(main).binding.tvHomeLine.text == koin<LinesManager>().autoFreeLine.name }
        // The device account is registered and logged in on the stand-in, and the start-up data reached the stores.
        waitFor("the device login") { koin<AppCache>().autoLoginStatus.isLoginSuccess == true }
        assertTrue(koin<AppPreferences>().token != null)
        // Start-up also fills the calling codes, the smart-mode rules and the start-up pop-up,
        // each awaited or checked on its own.
        waitFor("the calling codes") { koin<AppCache>().countryPhoneCodeList.isNotEmpty() }
        assertTrue(koin<AppPreferences>().clashRulesSmart.isNotEmpty())
        // The pop-up list must hold exactly one entry, whose popup_no is P0001.
        waitFor("the start-up pop-up") { koin<AppCache>().pupDialog?.single()?.popup_no == "P0001" }
        // What the screen shows (the README's start command prints it)
        fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Titles of the bottom bar items that are visible, in menu order.
        val tabs = main.binding.bottomNav.menu.let { m -> (0 until m.size()).map { m.getItem(it) }.filter { it.isVisible }.map { it.title } }
        println("=== the screen: tabs $tabs, device account ${koin<AppPreferences>().username}\n" + texts(home(main).requireView()).joinToString(" | "))
        // The More tab's rows show their labels.
        main.binding.bottomNav.selectedItemId = R.id.moreFragment
        waitFor("the more tab") { main.childFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        // texts walks the visible views in order, so the heading comes first and then each row's
        // label; hidden views add nothing.
        assertEquals(listOf("More", "Messages", "My orders", "Customer service", "Rate us", "Share with friends", "About", "Settings"),
            texts(main.childFragmentManager.fragments.filterIsInstance<MoreFragment>().single().requireView()))
    }

    @Test
    fun disagreeingGoesToTheVisitorScreen() {
        val activity = launch()
        waitFor("the privacy dialog") { (screen(activity) as? SplashFragment)?.childFragmentManager?.fragments?.any { it is PrivacyDialog } == true }
        (screen(activity) as SplashFragment).childFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single().binding.disagree.performClick()
        waitFor("the visitor screen") { screen(activity) is VisitorFragment }
        // Disagreeing leaves the agreement unstored and opens the visitor screen.
        assertFalse(koin<AppPreferences>().isAgreePrivacy)
        // Agreeing there starts the device login and the start-up data, as the privacy dialog's agree does.
        (screen(activity) as VisitorFragment).binding.allFeatureButton.performClick()
        // idle lets the dialog opened by the button show before its confirm view is clicked.
        idle()
        // tv_dialog_pos is the confirming button of the dialog that opened last.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_pos)!!.performClick()
        // From the visitor screen, the app reaches the same state as an agreed first start: main
        // tabs, a logged-in device account and the lines.
        waitFor("the main tabs with the account's lines") { screen(activity) is MainFragment && koin<AppCache>().autoLoginStatus.isLoginSuccess == true && koin<LinesManager>().lines.isNotEmpty() }
    }

    @Test
    fun theStartLoadsTheInstalledAppsForTheProxyAppScreen() {
        // Installs one app labelled "Chat" into Robolectric's package manager before the start, so
        // start-up loading finds it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.chat"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat"; nonLocalizedLabel = "Chat" } })
        val (activity, main) = startAndAgree()
        main.findNavController().navigate(R.id.action_mainFragment_to_proxyAppFragment)
        // The proxy-app list shows entries once the installed apps are loaded.
        waitFor("the installed app listed") { ((screen(activity) as? ProxyAppFragment)?.binding?.recycleProxy?.adapter?.itemCount ?: 0) > 0 }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the home tab, the quick-start row holds exactly one app.
        waitFor("the one app in the home quick-start row") { home(main).binding.recycleStartApp.adapter?.itemCount == 1 }
    }

    @Test
    fun homeConnectsWithTheChosenLineAndDisconnects() {
        // The user has allowed notifications and location before.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        // The GPS provider is switched on with a simulated fix for the app's location request.
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setProviderEnabled("gps", true)
        shadowOf(locations).simulateLocation(Location("gps").apply { latitude = 35.68; longitude = 139.69; time = System.currentTimeMillis() })
        // RemoteService is created by Robolectric, and bindService to its component is answered
        // with its binder, so the app's binding connects within the test.
        val remote = Robolectric.buildService(RemoteService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), remote.onBind(Intent()))

        val (activity, main) = startAndAgree()
        val home = home(main)
        // The state label inside the connect view, whose text the steps below check.
        val state = home.binding.connectView.findViewById<TextView>(R.id.connect_state_tv)!!
        // Waits until the lines are loaded and the home label shows the current line.
        waitFor("the lines") { koin<LinesManager>().lines.isNotEmpty() && home.binding.tvHomeLine.text == koin<LinesManager>().currentLine?.name }
        // Before any tap the connect view is idle.
        assertEquals(ConnectState.NORMAL, home.binding.connectView.connectState)

        // The line panel: the free auto line is chosen, which connects.
        home.binding.rlLineSelect.performClick()
        // Choosing the free auto line in the panel both selects it and starts connecting.
        main.binding.pannel.clFreeLine.performClick()
        assertTrue(main.binding.pannel.ivSelectFree.isSelected)
        waitFor("connecting") { state.text.toString() == app.getString(com.fenlabex.common.R.string.state_connecting) }

        // The system asks for the VPN permission; the user allows it, and the system starts the service.
        waitFor("the VPN permission request") {
            // Fails at once if connecting fell back to idle, quoting the last toast and the state
            // text, instead of waiting out the timeout.
            check(home.binding.connectView.connectState != ConnectState.NORMAL) { "connect ended: ${ShadowToast.getTextOfLatestToast()} / ${state.text}" }
            // The VPN permission request shows up as an activity started for a result.
            shadowOf(activity).peekNextStartedActivityForResult() != null
        }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answering the request with RESULT_OK is the user allowing the VPN.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        var started: Intent? = null
        waitFor("the clash service start") {
            // nextStartedService takes entries off the queue one by one; services of other classes
            // are passed over until the ClashService start appears.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == ClashService::class.java.name }?.also { started = it } != null
        }
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given onCreate and onStartCommand (flags 0, start id 1).
        val service = Robolectric.buildService(ClashService::class.java, started).create().startCommand(0, 1)
        waitFor("connected") { home.binding.connectView.connectState == ConnectState.CONNECTED }
        assertEquals(app.getString(com.fenlabex.common.R.string.state_connected), state.text.toString())
        // Connected means the server holds one open session for this client.
        assertEquals(1, server.openSessions().size)

        // A tap on the connected button disconnects.
        waitFor("the connected animation") { !home.binding.connectView.isHadTaskRun() }
        home.binding.connectView.findViewById<View>(R.id.iv_connect_inner)!!.performClick()
        // Tapping the inner button makes the service stop itself.
        waitFor("the service stopping itself") { shadowOf(service.get()).isStoppedBySelf }
        // Robolectric does not destroy a service that stopped itself, so onDestroy is run here.
        service.destroy()
        waitFor("idle") { home.binding.connectView.connectState == ConnectState.NORMAL }
        assertEquals(app.getString(R.string.start_tran), state.text.toString())
        // Disconnecting ends the server session as well.
        waitFor("the session ended") { server.openSessions().isEmpty() }
    }

    @Test
    fun aNonVipUserCannotTakeAVipLine() {
        val (_, main) = startAndAgree()
        val lines = koin<LinesManager>()
        // The lines have reached the panel's adapter and the account is known to be non-VIP.
        waitFor("the VIP state and the lines") { koin<AppCache>().isVip == false && main.dslAdapter.dataItems.isNotEmpty() }
        home(main).showLineSelect()
        // The line before any tap, which every refusal must leave in place.
        val before = lines.currentLine

        // The auto VIP line is refused.
        main.binding.pannel.clVipLine.performClick()
        // The auto VIP line refuses with the buy-VIP toast and the current line stays.
        assertEquals(app.getString(R.string.please_bug_vip), ShadowToast.getTextOfLatestToast())
        assertEquals(before, lines.currentLine)

        // So is a VIP line of the list: its group opens, the row refuses.
        val rv = main.binding.pannel.rv
        // Lays out the panel's list at a fixed 4000-pixel height, finds the first adapter item
        // matching pred and returns its row view; the !! fails if that row is not laid out.
        fun rowOf(pred: (Any) -> Boolean): View {
            idle()
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            val pos = main.dslAdapter.adapterItems.indexOfFirst(pred)
            return rv.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        // Clears the earlier toast, so the check below can only see the row's refusal.
        ShadowToast.reset()
        // Tapping the "US" group opens it, so its line rows are laid out for the next lookup.
        rowOf { it is LineGroupItem && it.name == "US" }.performClick()
        rowOf { it is LineItem && it.line.id == 3 }.performClick()
        assertEquals(app.getString(R.string.please_bug_vip), ShadowToast.getTextOfLatestToast())
        assertEquals(before, lines.currentLine)
        // The refusal stores nothing: the saved line id is not 3.
        assertNotEquals(3, koin<AppPreferences>().selectedLineId)
    }

    @Test
    fun socialModeAsksForRealName() {
        val (activity, main) = startAndAgree()
        // The device account gets a phone and password; the user logs in with them on the login screen,
        // opened from the main screen, which closes back to it.
        val prefs = koin<AppPreferences>()
        // The user is logged in with a phone account and back on the main screen.
        phoneLogin(activity, main, "13800000001", "binding", "setup")

        val home = home(main)
        home.binding.tvMode.performClick()
        idle()
        // The mode text opens the mode dialog.
        assertTrue(home.lineModeDialog.isShowing)
        assertEquals(listOf("Smart mode", "Global mode", "Fixed mode", "Social mode"),
            home.lineModeDialog.binding.run { listOf(tvSmartMode, tvGlobalMode, tvFixMode, tvSocialMode) }.map { it.text.toString() })
        home.lineModeDialog.binding.clSocialMode.performClick()
        // Social mode asks for the real-name check rather than switching.
        waitFor("the real-name dialog") { main.childFragmentManager.fragments.any { it is RealNameDialog } }
        assertFalse(home.lineModeDialog.isShowing)
        // The stored mode is still smart_app, since social mode was not taken.
        assertEquals("smart_app", prefs.mode)
    }

    @Test
    fun routerSettingsNetworkTabShowsTheLanIpAndSavesOnlyANewMtu() {
        val (activity, tab) = routerTab()
        // The router bound in routerTab reports as online.
        waitFor("the bound router") { tab.routerInfo?.online == true }
        tab.binding.routerSetting.performClick()
        // The settings pages are fragments of RouterSettingFragment; all their views must exist
        // before they are paged.
        waitFor("the router settings") { (screen(activity) as? RouterSettingFragment)?.fragments?.all { it.view != null } == true }
        val settings = screen(activity) as RouterSettingFragment
        val save = settings.binding.save
        settings.binding.viewpager.setCurrentItem(2, false)
        idle()
        // The third page (index 2) hides the save button.
        assertEquals(View.GONE, save.visibility)
        settings.binding.viewpager.setCurrentItem(1, false)
        idle()
        val network = settings.fragments[1] as InternetSettingFragment
        // The network page fills the LAN IP from the router.
        waitFor("the LAN IP") { network.binding.edWifiLanIp.text.toString() == "192.168.8.1" }
        // The button is visible on this page but stays disabled while nothing has changed.
        assertTrue(save.visibility == View.VISIBLE && !save.isEnabled)
        network.binding.edWanMtu.setText("1400")
        idle()
        // A new MTU enables the button and colours it col_00f2a7.
        assertTrue(save.isEnabled && save.currentTextColor == app.getColor(R.color.col_00f2a7))
        save.performClick()
        waitFor("the save dialog") { settings.childFragmentManager.fragments.any { it is SaveInternetSettingDialog && it.view != null } }
        // btnTomorrow is the save dialog's confirming button.
        settings.childFragmentManager.fragments.filterIsInstance<SaveInternetSettingDialog>().single().binding.btnTomorrow.performClick()
        // The relay's router now has MTU 1400, and the app has gone back to the main screen.
        waitFor("the router's new MTU") { RouterRelay.info.wanMTU == 1400 && screen(activity) is MainFragment }
        // The LAN IP is unchanged, so only the MTU was saved.
        assertEquals("192.168.8.1", RouterRelay.info.lanIP)
    }

    @Test
    fun aboutFromTheMoreTabShowsTheAppsVersion() {
        val (activity, main) = startAndAgree()
        main.binding.bottomNav.selectedItemId = R.id.moreFragment
        waitFor("the more tab") { main.childFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        main.childFragmentManager.fragments.filterIsInstance<MoreFragment>().single().binding.clAbout.performClick()
        // The version text is trimmed before the comparison.
        waitFor("the version") { (screen(activity) as? AboutFragment)?.binding?.tvVersion?.text?.trim() == "4.4.4" }
    }

    @Test
    fun theSettingsRouterSwitchOpensTheRouterTabAndItsLineScreenShowsTheLines() {
        val (first, before) = startAndAgree()
        before.findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
        waitFor("the settings") { screen(first) is SettingFragment }
        val switch = (screen(first) as SettingFragment).binding.sbRouter
        // The router switch starts off on a fresh start.
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(koin<AppPreferences>().isOpenRouter)
        // Switching on stores the setting and restarts the app with this activity intent.
        val restart = shadowOf(first).nextStartedActivity
        // The old activity is removed from controllers and destroyed before its replacement
        // starts.
        controllers.removeAt(0).pause().stop().destroy()
        // The new MainActivity is built from the restart intent the switch sent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, restart).also { controllers += it }.setup().get()
        waitFor("the main tabs") { (screen(activity) as? MainFragment)?.homeFragment?.isResumed == true }
        val main = screen(activity) as MainFragment
        // With the router setting on, the router tab is shown in the bottom bar.
        assertTrue(main.binding.bottomNav.menu.findItem(R.id.routerFragment).isVisible)
        main.binding.bottomNav.selectedItemId = R.id.routerFragment
        waitFor("the router tab") { main.childFragmentManager.fragments.any { it is RouterFragment && it.isResumed } }
        // The router, bound on the server, shows after a refresh; its "Fenlabex settings" lists the lines.
        koin<SystemRepository>().bindRouter(RouterRelay.DEVICE_TYPE, RouterRelay.UUID).blockingFirst()
        val router = main.childFragmentManager.fragments.filterIsInstance<RouterFragment>().single()
        // The refresh makes the tab fetch the router bound just before.
        router.binding.ivRefresh.performClick()
        waitFor("the router's status") { router.routerInfo?.routerInfo != null }
        router.binding.transoSetting.performClick()
        // The router's line screen lists one adapter item for each line LinesManager holds.
        waitFor("the router's line list") { (screen(activity) as? RouterProxyControlFragment)?.takeIf { it.view != null }?.dslAdapter?.adapterItems?.size == koin<LinesManager>().lines.size }
    }

    @Test
    fun deletingThePhoneAccountLogsTheDeviceAccountInAgain() {
        val (activity, main) = startAndAgree()
        val prefs = koin<AppPreferences>()
        phoneLogin(activity, main, "13800000003", "binding", "setup")
        // The phone account's token, which must not come back after the deletion.
        val deleted = prefs.token
        main.findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
        waitFor("the settings") { screen(activity) is SettingFragment }
        (screen(activity) as SettingFragment).binding.clLogGout.performClick()
        waitFor("the delete-account screen") { screen(activity) is LogoutAccountFragment }
        val logout = screen(activity) as LogoutAccountFragment
        // The agreement is ticked before the delete button asks for confirmation.
        logout.binding.checkbox.performClick()
        logout.binding.btnCancel.performClick()
        waitFor("the confirm dialog") { logout.childFragmentManager.fragments.any { it is CancelAccountDialog && it.view != null } }
        logout.childFragmentManager.fragments.filterIsInstance<CancelAccountDialog>().single().binding.apply { edConfirm.setText("DELETE"); btnConfirm.performClick() }
        // Deleting logs the device account in again, so a new token different from the deleted one
        // appears.
        waitFor("the device account logged in again") { !prefs.token.isNullOrEmpty() && prefs.token != deleted }
        // The new session is the device account's.
        assertTrue(prefs.deviceLogin)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back from the settings") { screen(activity) is MainFragment }
        (screen(activity) as MainFragment).binding.bottomNav.selectedItemId = R.id.accountFragment
        // The account card shows the device account's username again.
        waitFor("the card showing the device account") { (screen(activity) as MainFragment).accountFragment?.takeIf { it.view != null }?.binding?.tvAccount?.text == prefs.username }
    }

    @Test
    fun loggingOutShowsTheDeviceAccountOnTheAccountCard() {
        val (activity, main) = startAndAgree()
        val prefs = koin<AppPreferences>()
        // A new account is registered for this phone, and the user logs in with it.
        phoneLogin(activity, main, "13800000002", "register", "register")
        main.binding.bottomNav.selectedItemId = R.id.accountFragment
        // The card shows the phone account as m13800000002.
        waitFor("the card shows the phone account") { main.accountFragment?.takeIf { it.view != null }?.binding?.tvAccount?.text == "m13800000002" }
        main.findNavController().navigate(R.id.action_mainFragment_to_userInfoFragment)
        waitFor("the account screen") { screen(activity) is UserInfoFragment }
        (screen(activity) as UserInfoFragment).binding.btnExit.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logging out returns to the main screen, whose account card shows the device account
        // again.
        waitFor("back on the main screen, the card showing the device account") { (screen(activity) as? MainFragment)?.accountFragment?.takeIf { it.view != null }?.binding?.tvAccount?.text == prefs.username }
    }

    @Test
    fun issueTabShowsTheHotSpotPage() {
        // A first start stores the app's links (the hot-spot page among them); the next start opens on them.
        server.openTabMenu = 3
        // The first start stores the links; this activity is then destroyed so the next launch
        // starts with them stored.
        startAndAgree()
        val prefs = koin<AppPreferences>()
        // The hot-spot URL is among the stored links and must be there before the restart.
        waitFor("the static data") { prefs.hotSpotUrl.isNotEmpty() }
        controllers.removeAt(0).pause().stop().destroy()

        val activity = launch()
        // On this second start the splash shows no privacy dialog and passes to the tabs.
        waitFor("the main tabs, past the splash without an ad") { (screen(activity) as? MainFragment)?.homeFragment?.isResumed == true }
        val main = screen(activity) as MainFragment
        main.binding.bottomNav.selectedItemId = R.id.issueFragment
        waitFor("the issue tab") { main.childFragmentManager.fragments.any { it is IssueFragment && it.isResumed } }
        val issue = main.childFragmentManager.fragments.filterIsInstance<IssueFragment>().single()
        // The issue tab's WebView loads the stored hot-spot URL.
        assertEquals(prefs.hotSpotUrl, shadowOf(issue.binding.webView).lastLoadedUrl)
        // The first visit asks whether the home barrage should run.
        waitFor("the barrage question") { issue.childFragmentManager.fragments.any { it is OpenBarrageDialog } }
        // The first visit is recorded in isClickHotSpot.
        assertTrue(prefs.isClickHotSpot)
        // Yes: the home barrage runs the hot spots of the categories the app asked for.
        issue.childFragmentManager.fragments.filterIsInstance<OpenBarrageDialog>().single().binding.btnTomorrow.performClick()
        // Answering yes makes the home tab's barrage show rows.
        waitFor("the barrage rows") { main.homeFragment.binding.danmakuContainerBroadcast.danMuCount > 0 }
    }

    /** From the main screen through the settings to the real-name screen, which sends a name and an ID. */
    private fun sendRealName(activity: MainActivity, main: MainFragment) {
        // The real-name request needs the start-up login's token, so the flow begins after it.
        waitFor("the start-up login") { koin<AppPreferences>().token.isNotEmpty() }
        main.findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
        waitFor("the settings") { screen(activity) is SettingFragment }
        (screen(activity) as SettingFragment).binding.clRealName.performClick()
        waitFor("the real-name screen") { screen(activity) is RealNameFragment }
        (screen(activity) as RealNameFragment).binding.apply {
            // The agreement checkbox is set directly instead of clicked.
            edRealName.setText("A"); edCarId.setText("110101199001011234"); checkbox.isChecked = true
            btnConfirm.performClick()
        }
    }

    @Test
    fun aPassedRealNameCheckShowsInTheSettings() {
        val (activity, main) = startAndAgree()
        sendRealName(activity, main)
        // The person passes the face check the screen started (the face SDK stand-in never does), before it is queried.
        val until = System.currentTimeMillis() + 20_000
        // Tries the face-check ids face-1 to face-1000 until one is accepted, which happens once
        // the screen has started its check; every refused try is swallowed by runCatching.
        while ((1..1000).none { runCatching { server.certifyFace("face-$it") }.isSuccess }) {
            check(System.currentTimeMillis() < until) { "no face check started" }
            Thread.sleep(10)
        }
        // A slow network: the server answers the account refresh only once the real-name screen has closed.
        synchronized(server) {
            // The loop shares the same 20-second deadline as the face-check search above.
            do {
                check(System.currentTimeMillis() < until) { "no success screen" }
                (server as java.lang.Object).wait(20) // the server answers meanwhile
                idle()
            } while (main.findNavController().currentDestination?.id != R.id.realNameSuccessFragment)
            // Still inside the lock, the success screen must have come up and resumed.
            waitFor("the success screen") { (screen(activity) as? RealNameSuccessFragment)?.isResumed == true }
        }
        // After the lock is released the account refresh arrives with the face verification set.
        waitFor("the refreshed account") { koin<AppCache>().userInfo?.is_face_verification == true }
        // Two backs lead from the success screen to the settings.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        waitFor("the settings again") { screen(activity) is SettingFragment && screen(activity)!!.isResumed }
        // The settings show the passed real-name row.
        assertTrue((screen(activity) as SettingFragment).binding.clHasRealName.isShown)
    }

    @Test
    fun aRealNameCheckPassedOnTheRetryScreenRefreshesTheAccount() {
        val (activity, main) = startAndAgree()
        sendRealName(activity, main)
        // The first face check is not passed: the retry screen opens.
        waitFor("the retry screen") { (screen(activity) as? RealNameFailFragment)?.isResumed == true }
        // Ids of the first check that are certified now, after it was queried; the search below
        // skips them.
        val first = (1..1000).filter { runCatching { server.certifyFace("face-$it") }.isSuccess }
        (screen(activity) as RealNameFailFragment).binding.btnResult.performClick()
        // The person passes the new check before it is queried.
        val until = System.currentTimeMillis() + 20_000
        // Waits for an id not among the first ones, that is, the check the retry started.
        while ((1..1000).none { it !in first && runCatching { server.certifyFace("face-$it") }.isSuccess }) {
            check(System.currentTimeMillis() < until) { "no second face check started" }
            Thread.sleep(10)
        }
        waitFor("the success screen") { screen(activity) is RealNameSuccessFragment }
        // The account is refreshed with the face verification set.
        waitFor("the refreshed account") { koin<AppCache>().userInfo?.is_face_verification == true }
    }

    @Test
    fun redeemSendsADeviceAccountToLogInAndShowsARefusedCode() {
        val (activity, main) = startAndAgree()
        val prefs = koin<AppPreferences>()
        // The phone and password are set up for the device account, but the app stays logged in as
        // the device.
        phoneAccount("13800000002", "binding", "setup")
        main.findNavController().navigate(R.id.action_mainFragment_to_redeemCodeFragment)
        waitFor("the redeem screen") { screen(activity) is RedeemCodeFragment }
        (screen(activity) as RedeemCodeFragment).binding.btnTopup.performClick()
        // A device account cannot redeem; the tap opens the need-login dialog.
        val ask = ShadowDialog.getLatestDialog() as ExchangeNeedLoginDialog
        assertEquals(app.getString(R.string.card_password_exchange_need_login), ask.binding.tvBindPhone.text.toString())
        // Confirming opens the login screen, which after the login returns to the redeem screen.
        ask.binding.btnConfirm.performClick()
        logInAs(activity, "13800000002")
        waitFor("logged in, back on the redeem screen") { !prefs.deviceLogin && screen(activity) is RedeemCodeFragment }
        (screen(activity) as RedeemCodeFragment).binding.apply { etInputCode.setText("AAAAA-BBBBB-CCCCC-DDDDD"); btnTopup.performClick() }
        // A code entered and sent opens the captcha dialog, with its page in a WebView.
        val page = shadowOf((ShadowDialog.getLatestDialog() as RedeemCodeVertifyDialog).findViewById<WebView>(R.id.webview))
        waitFor("the captcha page") { page.lastLoadedUrl != null }
        (page.getJavascriptInterface("vertifyInterface") as RedeemCodeVertifyDialog.VertifyInterface).getSlideData("slide-ticket")
        // The server refuses the code, and the refusal dialog shows it.
        waitFor("the refusal") { ShadowDialog.getLatestDialog() is RedeemCodeFailDialog }
        assertEquals("AAAAA-BBBBB-CCCCC-DDDDD", (ShadowDialog.getLatestDialog() as RedeemCodeFailDialog).binding.tvRedeemCode.text.toString())
    }

    /** The account has the relay's router bound (as the router search does it) and the router tab on; the tab shows the router. */
    private fun routerTab(): Pair<MainActivity, RouterFragment> {
        // Clears the relay's router state so each test starts from a fresh router.
        RouterRelay.reset()
        startAndAgree()
        waitFor("the start-up login") { koin<AppPreferences>().token.isNotEmpty() }
        // Binds the relay's router to the account the start-up login made.
        koin<SystemRepository>().bindRouter(RouterRelay.DEVICE_TYPE, RouterRelay.UUID).blockingFirst()
        koin<AppPreferences>().openRouter = true
        // The first activity is removed and destroyed so that the next launch starts with the
        // router setting already on.
        controllers.removeAt(0).pause().stop().destroy()
        val activity = launch()
        waitFor("the main tabs") { (screen(activity) as? MainFragment)?.homeFragment?.isResumed == true }
        val main = screen(activity) as MainFragment
        // With the router setting on, the router item is in the bottom bar.
        assertTrue(main.binding.bottomNav.menu.findItem(R.id.routerFragment).isVisible)
        main.binding.bottomNav.selectedItemId = R.id.routerFragment
        var tab: RouterFragment? = null
        // Re-reads the resumed RouterFragment on each poll, since it only exists once the tab has
        // been selected.
        waitFor("the router tab") { tab = (screen(activity) as MainFragment).childFragmentManager.fragments.filterIsInstance<RouterFragment>().firstOrNull { it.isResumed }; tab != null }
        tab!!.binding.ivRefresh.performClick()
        // The refresh has loaded the router's information.
        waitFor("the router shown") { tab!!.routerInfo?.routerInfo != null }
        return activity to tab!!
    }

    @Test
    fun theWifiChannelSheetListsTheChannelsAndSetsThePickedOne() {
        val (activity, tab) = routerTab()
        tab.binding.routerSetting.performClick()
        // The first settings page, the Wi-Fi one, must be resumed before its channel row is
        // tapped.
        waitFor("the router settings") { (screen(activity) as? RouterSettingFragment)?.fragments?.get(0)?.isResumed == true }
        val wifi = (screen(activity) as RouterSettingFragment).fragments[0] as WifiSettingFragment
        // The channel row opens a bottom sheet listing the 5 GHz channels.
        wifi.binding.clWifiChannelTable.performClick()
        idle()
        val rv = wifi.childFragmentManager.fragments.filterIsInstance<RouterChannelBottomSheetDialog>().single().binding.rv5gChannel
        // Laid out by hand at up to 4000 pixels so that every row is bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 4000)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        // The sheet lists fourteen channels.
        assertEquals(14, rows.size)
        rows.single { it.findViewById<TextView>(R.id.tv_channel_name)!!.text == "36(5180 Mhz)" }.performClick()
        idle()
        // The picked channel fills the field, and the sheet closes.
        assertEquals("36(5180 Mhz)", wifi.binding.edWifiChannel5g.text.toString())
        assertTrue(wifi.childFragmentManager.fragments.none { it is RouterChannelBottomSheetDialog })
    }

    @Test
    fun aRuleGoesToTheListWhoseTabIsHighlighted() {
        val (activity, tab) = routerTab()
        tab.binding.transoSetting.performClick()
        waitFor("the router's line screen") { screen(activity) is RouterProxyControlFragment }
        (screen(activity) as RouterProxyControlFragment).binding.clProxyMode.performClick()
        waitFor("the proxy mode screen") { screen(activity) is RouterProxyModeFragment }
        val mode = screen(activity) as RouterProxyModeFragment
        // The black-list tab is picked by its label, not by its view's name.
        val black = listOf(mode.binding.tvBlackList, mode.binding.tvWhiteList).single { it.text.toString() == app.getString(R.string.proxy_rule_black_list) }
        black.performClick()
        // The tapped tab is the highlighted one, and new rules go to its list.
        assertTrue(black.isSelected)
        mode.binding.tvAddRule.performClick()
        idle()
        val add = mode.childFragmentManager.fragments.filterIsInstance<AddRouterRuleDialog>().single()
        // The dialog's title names the black list.
        assertEquals(app.getString(R.string.black_list_add), add.binding.tvTitle.text.toString())
        add.binding.etRule.setText("ads.example")
        add.binding.confirm.performClick()
        mode.binding.clModeSelectGlobal.performClick()
        // Switching modes back and forth must not drop the added rule.
        mode.binding.clModeSelectSmart.performClick()
        assertTrue("the added rule still waits to be saved", mode.binding.tvFinish.isEnabled)
        mode.binding.tvFinish.performClick()
        // Saving sends the rule to the router's black list only.
        waitFor("the router's black list") { RouterRelay.info.blackList == listOf("ads.example") }
        assertEquals(emptyList<String>(), RouterRelay.info.whiteList)
    }

    @Test
    fun theLogUploadCarriesTheAppsLogLines() {
        val (activity, main) = startAndAgree()
        main.findNavController().navigate(R.id.action_mainFragment_to_aboutFragment)
        waitFor("the about screen") { screen(activity) is AboutFragment }
        // Three taps on the version turn on the log switch.
        repeat(3) { (screen(activity) as AboutFragment).binding.tvVersion.performClick() } // the log switch
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the main screen") { screen(activity) is MainFragment }
        main.findNavController().navigate(R.id.action_mainFragment_to_feedBackFragment)
        // The upload needs both the feedback screen and the upload service to be ready.
        waitFor("the feedback screen and the upload service") { screen(activity) is FeedBackFragment && koin<LogUploadManager>().ossService?.isInited == true }
        (screen(activity) as FeedBackFragment).binding.btnUploadLog.performClick()
        // The success toast shows the upload went through.
        waitFor("the upload") { ShadowToast.getTextOfLatestToast() == app.getString(com.fenlabex.common.R.string.log_upload_success) }
        // The uploaded archive is kept under filesDir/oss; the one made by the button has -CLICK-
        // in its name, and there must be exactly one.
        val zip = File(app.filesDir, "oss/fenlabex-client-internal-log").listFiles()!!.single { "-CLICK-" in it.name }
        // The text of every entry in the archive, joined into one string.
        val text = ZipFile(zip).use { z -> z.entries().toList().joinToString("") { z.getInputStream(it).reader().readText() } }
        // The archive carries the app's log lines, among them MainFragment's onViewCreated; the
        // whole text is the failure message.
        assertTrue(text, text.contains("onViewCreated,MainFragment"))
    }
}
