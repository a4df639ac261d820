/*
 * Drives PayManager.pay for each payment channel in Robolectric and checks the result it posts on
 * RxBus, what it passes to the payment SDK classes and what it keeps in preferences. setUp builds
 * real repositories over an in-memory Room database and an API URL no request can reach, and hosts
 * a Fragment in a resumed FragmentActivity for pay() to launch from. It also swaps RxBus for a
 * ReplaySubject before subscribing the test observer to PayResultEvent. Results may be delivered
 * through the main looper, so awaitEvent idles it until one arrives.
 */
package com.tordevio.billingclient

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.alipay.sdk.app.PayTask
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.event.CommonPayResult
import com.fenlabex.common.event.PayResultEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.BillingRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ChargeInfo
import com.google.gson.Gson
import com.pingplusplus.android.Pingpp
import com.tordevio.billingclient.pay.PayManager
import com.tordevio.billingclient.pay.entity.PayResult
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.subjects.ReplaySubject
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(context).apply { wxAppId = "wx0000000000000000" }
    private val appCache = AppCache(preferences)
    private val db = Room.inMemoryDatabaseBuilder(context, FenlabexDB::class.java).allowMainThreadQueries().build()
    private lateinit var payManager: PayManager
    private lateinit var userRepository: UserRepository
    private lateinit var billingRepository: BillingRepository
    private lateinit var fragment: Fragment
    /**
     * Subscribed fresh in setUp for each test; the Alipay test replaces it to skip an event it has
     * already checked.
     */
    private lateinit var events: TestObserver<PayResultEvent>

    @Before
    fun setUp() {
        // nothing here may reach a host: the API points at a closed loopback port
        System.setProperty(DomainProvider.API_URL_PROPERTY, "http://127.0.0.1:9")
        // A ReplaySubject keeps every event, so one posted before an observer subscribes is still
        // delivered; toSerialized orders onNext calls that come from several threads.
        RxBus.rxBus = ReplaySubject.create<Any>().toSerialized()
        // Points the shared AppCommonConfig preferences at the same instance the repositories and
        // manager get.
        com.fenlabex.common.AppCommonConfig.appPreferences = preferences
        val apis = ApiServiceImp(context, preferences, true).getApiService()
        val logManager = ConnectionLogManager(context, preferences, appCache, AliyunSDKLogUploadManager(context, appCache))
        userRepository = UserRepository(context, apis, preferences, db, appCache, logManager)
        billingRepository = BillingRepository(context, apis, preferences)
        payManager = PayManager(preferences, userRepository, billingRepository, MainScope())
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed to it and it can start activities.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = Fragment()
        // commitNow attaches the fragment at once, so requireActivity works in the tests without
        // idling the looper first.
        activity.supportFragmentManager.beginTransaction().add(fragment, "pay").commitNow()
        // Subscribed after the bus is replaced; only PayResultEvent values are recorded.
        events = RxBus.rxBus.ofType(PayResultEvent::class.java).test()
    }

    @After
    fun tearDown() {
        db.close()
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
    }

    /**
     * Parses charge JSON with Gson, so each test writes only the fields it cares about.
     */
    private fun charge(json: String): ChargeInfo = Gson().fromJson(json, ChargeInfo::class.java)

    /**
     * Polls for up to 5 seconds, idling the main looper so results posted to it are delivered.
     */
    private fun awaitEvent(): PayResultEvent {
        val deadline = System.currentTimeMillis() + 5_000
        while (events.values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails on no event and on more than one, so a duplicate result also fails the
        // test.
        return events.values().single()
    }

    // The job: an Alipay payment goes through PayTask and stays unpaid (the SDK stand-in answers "6001").
    @Test
    fun alipayPaymentStaysUnpaid() {
        payManager.pay(fragment, charge("""{"id":41,"alipay_app":{"order_info":"app_id=1&biz_content=x","paid":false}}"""), "alipay_app")
        assertEquals(CommonPayResult.FAIL, awaitEvent().payResult)
        // The order_info string from the charge is expected to reach PayTask unchanged.
        assertEquals("app_id=1&biz_content=x", PayTask.getLastOrderInfo())
        // The manager is expected to remember the id of the charge being paid.
        assertEquals(41, payManager.getChargeId())
    }

    @Test
    fun alipayWithoutOrderInfoFailsAndOnlyATestsOwnResultCountsAsPaid() {
        // A charge with no alipay_app section is expected to end in FAIL.
        payManager.pay(fragment, charge("""{"id":42}"""), "alipay_app")
        assertEquals(CommonPayResult.FAIL, awaitEvent().payResult)
        // The ReplaySubject would hand a new observer the earlier FAIL again, so skip(1) drops
        // that first event.
        events = RxBus.rxBus.ofType(PayResultEvent::class.java).skip(1).test()
        // With this result queued for PayTask, the test expects the next Alipay payment to be
        // reported as SUCCESS.
        PayTask.setNextResultForTest("9000")
        payManager.pay(fragment, charge("""{"id":43,"alipay_app":{"order_info":"o","paid":false}}"""), "alipay_app")
        assertEquals(CommonPayResult.SUCCESS, awaitEvent().payResult)
    }

    @Test
    fun wechatPaymentStaysUnpaid() {
        payManager.pay(fragment, charge("""{"id":44,"wx_native_app":{"partnerid":"p","prepayid":"w1","package":"Sign=WXPay","noncestr":"n","timestamp":"1","sign":"s","paid":false}}"""), "wx_native_app")
        assertEquals(CommonPayResult.FAIL, awaitEvent().payResult)
        // After a WeChat payment the manager is expected to still report one in progress until
        // setWxPaying(false) clears the flag.
        assertTrue(payManager.isWxPaying())
        payManager.setWxPaying(false)
        assertFalse(payManager.isWxPaying())
    }

    @Test
    fun wechatContinuousMonthlyWithoutPreEntrustIdFails() {
        // No charge at all with goodsType 3: the test expects FAIL at once, with no contract data
        // to pay with.
        payManager.pay(fragment, null, "wx_native_app", goodsType = 3)
        assertEquals(CommonPayResult.FAIL, awaitEvent().payResult)
    }

    @Test
    fun paypalOpensTheApprovalPageInTheBrowserOnly() {
        payManager.pay(fragment, charge("""{"id":45,"paypal":{"approval_url":"https://127.0.0.1/approve?t=1"}}"""), "paypal")
        // nextStartedActivity takes the next intent the activity started off its queue, or gives
        // null if there is none.
        val started: Intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://127.0.0.1/approve?t=1", started.dataString)
        assertTrue(payManager.isPaypalPaying())
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, still no event: a PayPal payment is not reported as done by opening the
        // page.
        assertTrue("no result until the server says so", events.values().isEmpty())

        // a link that is not http(s) is not opened
        payManager.pay(fragment, charge("""{"id":46,"paypal":{"approval_url":"javascript:alert(1)"}}"""), "paypal")
        // The first intent was already taken off the queue above, so null here means the
        // javascript: link started nothing.
        assertEquals(null, shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun pingppPaymentIsHandedToTheSdkAndStaysUnpaid() {
        // Read before the call, so the check depends only on the payment this test makes, not on
        // the count's starting value.
        val before = Pingpp.getPaymentCount()
        payManager.pay(fragment, charge("""{"id":47,"pingxx_charge":{"id":"ch_1","amount":100}}"""), "upacp")
        assertEquals(before + 1, Pingpp.getPaymentCount())
        // The charge is expected to reach the SDK as a string containing its id.
        assertTrue(Pingpp.getLastCharge().contains("ch_1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.values().isEmpty())
    }

    @Test
    fun payResultsAreKeptInPreferences() {
        // Kept results are expected as JSON text in preferences.payCache.
        payManager.addPayResult(PayResult(channel = "alipay_app", chargeId = 41, resultStatus = "6001"))
        assertTrue(preferences.payCache.contains("\"resultStatus\":\"6001\""))
        // a new manager (the next start) reads the kept list and adds to it
        val again = PayManager(preferences, userRepository, billingRepository, MainScope())
        again.addPayResult(PayResult(channel = "paypal", chargeId = 50))
        // Both charge ids present means the second manager loaded the saved list and appended to
        // it instead of replacing it.
        assertTrue(preferences.payCache.contains("\"chargeId\":41") && preferences.payCache.contains("\"chargeId\":50"))
    }
}
