/*
 * Drives the settings screen, the real-name screen, the per-app proxy list and the quick-start
 * list under Robolectric. Each fragment is added to a bare AppCompatActivity, while the app's own
 * Koin graph supplies the preferences, the cache and the user repository, which talk to a local
 * ApiServer. Each test gets a fresh server. setUp puts the server's base URL into the API URL
 * system property before building the activity, and down stops the server and clears the property.
 * Screens that navigate get a NavController on the main graph with RecordingNavigator as the
 * fragment navigator, so a click only moves the controller's back stack and the test reads the
 * destination and its arguments from there. Asynchronous results are awaited with waitFor, which
 * drains the main looper between polls.
 */
package com.belmemex.fenlabex.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.ui.proxy.ProxyAppFragment
import com.belmemex.fenlabex.ui.quick_start_app.CustomItemTouchHelperCallback
import com.belmemex.fenlabex.ui.quick_start_app.QuickStartAppFragment
import com.belmemex.fenlabex.ui.realname.RealNameFragment
import com.belmemex.fenlabex.ui.setting.SettingFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.preferences.KeyAT
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.FaceInitRequest
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.core.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, the per-app proxy list and quick start, on the app's own Koin graph against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndAppsTest {


    /** Stands in for the fragment navigator: records where the screen navigates to. */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        /**
         * Every fragment node of the graph becomes a plain NavDestination, so the graph inflates
         * without creating any fragment.
         */
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination unchanged makes NavController push it onto its back stack,
         * which is where the tests read currentDestination and the entry's arguments.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
        /**
         * Reporting success lets NavController drop the top entry, so each check can return to the
         * settings destination.
         */
        override fun popBackStack() = true
    }

    /**
     * JUnit builds a new instance for every test method, so each test starts its own server, and
     * down stops it.
     */
    private val server = ApiServer.start()
    private val app get() = BaseApplication.getApp()
    /**
     * These getters resolve from GlobalContext on every use, so they always read the graph that is
     * current for the running test.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    private val cache get() = GlobalContext.get().get<AppCache>()
    private val users get() = GlobalContext.get().get<UserRepository>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The property is set before the activity is built, so the repositories send their
        // requests to this test's server.
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.baseUrl)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun down() {
        server.stop()
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
    }

    /**
     * Blocks for the first emission and fails the test if that resource is not successful, using
     * the resource's string form as the message. It then returns the data, and a null payload
     * throws.
     */
    private fun <T> Flowable<Resource<T>>.ok(): T = blockingFirst().also { assertTrue("$it", it.success) }.data!!

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow runs the transaction synchronously, so the view and binding exist when this
        // returns. idle then runs anything the fragment posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The app's graph at [destination], recording where [screen] navigates to. */
    private fun navAt(screen: Fragment, destination: Int) = NavController(activity).apply {
        // The recording navigator must be registered before setGraph, because inflating the graph
        // looks up a navigator named "fragment".
        navigatorProvider.addNavigator(RecordingNavigator())
        setGraph(R.navigation.main_nav_graph)
        // Starting at the screen's own destination means each later navigate pushes above it, and
        // a pop lands back on it.
        navigate(destination)
    }.also { Navigation.setViewNavController(screen.requireView(), it) }

    /**
     * Robolectric's main looper is paused, so posted work runs only when idle drains it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls cond for up to 10 seconds. It drains the main looper before each check and sleeps 20
     * ms between checks, so results posted from background threads are delivered. On timeout it
     * fails with what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.rows(): List<View> {
        // The width is exactly 1080 and the height at most 4000, so the list lays out only the
        // rows that fit in 4000 px, and only those are returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * The !! makes any row without an app_name TextView fail the test.
     */
    private fun View.label() = findViewById<TextView>(R.id.app_name)!!.text.toString()

    /** An installed app, as the package manager reports it; launchable ones have a launcher activity. */
    private fun install(pkg: String, label: String, system: Boolean = false, launchable: Boolean = false) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                // FLAG_SYSTEM marks the package as a system app, which the proxy list test expects
                // to be left out.
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
        // Launchable packages get an activity with a MAIN/LAUNCHER filter, so a launcher query for
        // the package finds it. The quick-start test starts apps through this.
        if (launchable) {
            val main = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(main)
            shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun settingsOpenTheirEntriesAndSwitchTheLanguage() {
        // A device account is registered and logged in. A binding SMS code is then requested, and
        // the "setup" call gives the phone to that account, using the code the server last issued
        // for the number.
        val device = users.registerByDevice(RegisterByDeviceRequest()).ok()
        users.login(LoginRequest("username", device.username, device.password)).ok()
        users.getSmsCode(SendPhoneCodeRequest("", "binding", "86", "13900000008")).ok()
        users.registerOrSetup(RegisterRequest("setup", null, "secret-8", "86", "13900000008", server.lastCode("13900000008")!!)).ok()
        // The account's misc info is refreshed so the app's stores hold the phone-bound state
        // before the screen reads it.
        users.getUserMiscInfoFromRemote().ok()
        prefs.deviceLogin = false

        val screen = show(SettingFragment())
        val nav = navAt(screen, R.id.settingFragment)
        val b = screen.binding
        assertEquals(View.GONE, b.clSettingProxy.visibility) // the rule tester is for tester builds
        assertEquals(View.GONE, b.clHasRealName.visibility)
        // Clicks the entry, asserts the controller is now on destination, and returns that
        // back-stack entry's arguments. It then pops back, so the next entry is clicked from the
        // settings destination again.
        fun opens(entry: View, destination: Int): Bundle? {
            entry.performClick()
            assertEquals(destination, nav.currentDestination?.id)
            return nav.currentBackStackEntry?.arguments.also { nav.popBackStack() }
        }
        opens(b.clSession, R.id.deviceManageFragment)
        opens(b.clLogGout, R.id.logoutAccountFragment)
        // Opening real-name passes isNeedDealAfterVerify as false, and one open leaves the
        // authFaceSettingNumber counter at 1.
        assertEquals(false, opens(b.clRealName, R.id.realNameFragment)?.getBoolean("isNeedDealAfterVerify"))
        assertEquals(1, prefs.getPrefInt(KeyAT.authFaceSettingNumber, 0))

        // A verified account sees the result screen instead.
        server.certifyFace(users.faceInit(FaceInitRequest("A", "110101199001011234")).ok().verify_id)
        // The refetch brings the verified flag into the app. Pausing and resuming the fragment
        // makes it read the flag again and show clHasRealName.
        users.getUserMiscInfoFromRemote().ok()
        screen.onPause(); screen.onResume()
        assertEquals(View.VISIBLE, b.clHasRealName.visibility)
        assertEquals("true", opens(b.clHasRealName, R.id.realNameSuccessFragment)?.getString("isVerify"))

        // Choosing Traditional Chinese stores "zh_TW" as the language and sets the cache's
        // isToggleLanguage flag.
        b.tvSettingZhTw.performClick()
        idle()
        assertEquals("zh_TW", prefs.language)
        assertTrue(cache.isToggleLanguage)
    }

    // Real-name verification from its screen: the server's check is made and the face SDK (its stand-in never
    // certifies) runs; the server then reports the check uncertified, so the fail screen follows with the entries.
    @Test
    fun anUncertifiedFaceCheckEndsOnTheFailScreen() {
        val device = users.registerByDevice(RegisterByDeviceRequest()).ok()
        users.login(LoginRequest("username", device.username, device.password)).ok()
        val screen = show(RealNameFragment())
        val nav = navAt(screen, R.id.realNameFragment)
        screen.binding.apply {
            edRealName.setText("A")
            edCarId.setText("110101199001011234")
            checkbox.isChecked = true
            btnConfirm.performClick()
        }
        // The verification runs asynchronously, so the test polls for the destination. The entry's
        // arguments then carry the name typed above and the result "fail".
        waitFor("the fail screen") { nav.currentDestination?.id == R.id.RealNameFailFragment }
        assertEquals(listOf("A", "fail"), nav.currentBackStackEntry!!.arguments!!.let { listOf(it.getString("realName"), it.getString("result")) })
    }

    @Test
    fun proxyAppListShowsTheUserAppsAndSavesASwitch() {
        install("com.example.chat", "Chat")
        install("com.example.maps", "Maps")
        install("com.example.system", "System UI", system = true)
        // The installed packages are loaded into the app before the screen opens, so the fragment
        // can list them.
        app.getInstalledApps()
        val screen = show(ProxyAppFragment())
        // At least two rows are awaited, Chat and Maps. The system package must not appear among
        // the labels.
        waitFor("the apps show") { (screen.binding.recycleProxy.adapter?.itemCount ?: 0) >= 2 }
        val labels = screen.binding.recycleProxy.rows().map { it.label() }
        assertTrue(labels.containsAll(listOf("Chat", "Maps")))
        assertFalse("System UI" in labels)

        // Passing false filters without submitting, and only the Chat row is left.
        screen.binding.searchApp.setQuery("chat", false)
        assertEquals(listOf("Chat"), screen.binding.recycleProxy.rows().map { it.label() })
        // Turning on the single row's switch saves that package as the only entry in proxyApps.
        screen.binding.recycleProxy.rows().single().findViewById<View>(R.id.switch_button)!!.performClick()
        assertEquals(listOf("com.example.chat"), prefs.proxyApps)
    }

    @Test
    fun quickStartLaunchesAnAppAndKeepsADraggedOrder() {
        install("com.example.chat", "Chat", launchable = true)
        install("com.example.maps", "Maps", launchable = true)
        app.getInstalledApps()
        val screen = show(QuickStartAppFragment())
        val list = screen.binding.recycleApp
        waitFor("the apps show") { (list.adapter?.itemCount ?: 0) >= 2 }
        val rows = list.rows()
        rows.first { it.label() == "Maps" }.findViewById<View>(R.id.btn_start)!!.performClick()
        // Robolectric records the started activity instead of running it. Its component names the
        // Maps package, whose start button was clicked.
        assertEquals("com.example.maps", shadowOf(activity).nextStartedActivity?.component?.packageName)

        // The fragment keeps its drag callback in a private field, read here by reflection so a
        // drag can be replayed without touch events.
        val callback = QuickStartAppFragment::class.java.getDeclaredField("customItemTouchHelperCallback")
            .apply { isAccessible = true }.get(screen) as CustomItemTouchHelperCallback
        // Maps the visible rows to their packages in display order, for example [maps, chat] if
        // Maps is listed first.
        val before = rows.map { if (it.label() == "Chat") "com.example.chat" else "com.example.maps" }
        val first = list.getChildViewHolder(rows[0])
        // onMove moves the first row onto the second's position, and clearView ends the drag,
        // after which the order is saved.
        callback.onMove(list, first, list.getChildViewHolder(rows[1]))
        callback.clearView(list, first)
        idle()
        // The saved comma-separated list, reduced to the test packages, must be the display order
        // reversed. The cache is also flagged so the quick-start row is checked again.
        assertEquals(before.reversed(), prefs.installAppListPackageName.split(",").filter { it.startsWith("com.example.") })
        assertTrue(cache.isNeedCheckQuickStartApp)
    }
}
