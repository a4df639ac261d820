/*
 * Drives the purchase and account screens end to end under Robolectric. Each test logs in through
 * the base class's helpers, shows a fragment in a bare AppCompatActivity, then taps views and runs
 * the main looper until the screen reaches the expected state. Dependencies come from the app's
 * own Koin graph with this test's stores and repositories loaded over it, and RxBus is replaced
 * before each test. Purchases go through buy, which opens the payment sheet, picks a row and pays,
 * and nextResult, which waits for a new PayResultDialog. Outcomes are then checked against the
 * server's order list and the user's misc info.
 */
package com.belmemex.fenlabex.ui.purchase

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.databinding.FragmentLogoutAccountBindingImpl
import com.belmemex.fenlabex.databinding.FragmentOrderBindingImpl
import com.belmemex.fenlabex.databinding.FragmentPurchaseBindingImpl
import com.belmemex.fenlabex.databinding.FragmentSubsBindingImpl
import android.app.Activity
import android.content.Intent
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.dialog.CancelAccountDialog
import com.belmemex.fenlabex.ui.home.account.LogoutAccountFragment
import com.fenlabex.common.repo.model.LoginRequest
import com.pingplusplus.android.Pingpp
import org.robolectric.shadows.ShadowToast
import com.belmemex.fenlabex.databinding.DialogSelectPaymentBindingImpl
import com.belmemex.fenlabex.databinding.FragmentAccountBindingImpl
import com.belmemex.fenlabex.dialog.PayResultDialog
import com.belmemex.fenlabex.dialog.SelectPaymentDialog
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.account.AccountViewModel
import com.belmemex.fenlabex.ui.home.account.HuaweiGoodItem
import com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel
import com.belmemex.fenlabex.ui.home.account.PaymentItem
import com.belmemex.fenlabex.ui.main.MainFragment
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.repo.GiftRepository
import com.tordevio.billingclient.pay.PayManager
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.dsl.viewModel
import com.fenlabex.common.repo.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx

/**
 * The orders list (PurchaseFragment with OrderFragment and SubsFragment) against the API stand-in,
 * and the delete-account agreement checkbox.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest : StandInTest() {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        ctx.injectAsAppCtx()
        // A fresh ReplaySubject per test keeps one test's events from reaching the next, and
        // replay hands events posted before a screen subscribes to that screen; toSerialized lets
        // several threads post.
        RxBus.rxBus = ReplaySubject.create<Any>().toSerialized()
        // The app's own graph, over this test's stores and repositories
        stopKoin()
        (ctx as BaseApplication).initKoin()
        // Loaded after initKoin, so these instances, shared with the test body, are the ones the
        // screens get for their types.
        loadKoinModules(module {
            single { prefs }; single { cache }; single { db }; single { system }; single { users }; single { billing }
        })
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed into it at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** The home page binds the proxy service's Remote (a process-wide object): destroying the screen unbinds it. */
    @After
    fun closeScreen() {
        activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view and binding exist when
     * show returns.
     */
    private fun show(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    /**
     * Runs only the tasks already due and leaves the looper clock where it is, unlike waitFor,
     * which moves it forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (its clock 100 ms a turn, for the app's delays) until check holds, or fails after 10 s. */
    private fun waitFor(check: () -> Boolean) {
        // The deadline is wall-clock time because the app also works off the main thread; 20 ms of
        // real sleep a turn lets that work move on.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A registered (not device) login, as the register screen leaves it, with the user info the start-up fetches. */
    private fun accountLogin(phone: String) {
        // registerPhone leaves a registered session; the flag is then set by hand as the register
        // screen would set it.
        registerPhone(phone, "secret")
        prefs.deviceLogin = false
        users.getUserMiscInfoFromRemote().ok()
    }

    /** The account tab, a child of the main screen as the tab pager adds it, its page on screen. */
    private fun showAccount(): AccountFragment {
        val main = MainFragment()
        show(main)
        // accountFragment is null until the pager creates the page. The wait ends only once its
        // view exists, both goods rows are listed and a goods id has been chosen.
        waitFor { main.accountFragment?.takeIf { it.view != null }?.let { it.dslAdapter.adapterItems.size == 2 && it.goodsId != null } == true }
        return main.accountFragment!!
    }

    /**
     * The pay result dialogs are added to the account page's parent manager, so that list grows by
     * one with each result shown.
     */
    private fun payResult(account: AccountFragment) = account.parentFragmentManager.fragments.filterIsInstance<PayResultDialog>()

    /** Taps buy (or runs start), picks payment in the payment sheet and pays. */
    private fun buy(account: AccountFragment, payment: String, start: () -> Unit = { account.binding.subButton.performClick() }) {
        // For example, if the last buy was 1000 ms ago this sleeps 1600 ms; on the first buy
        // lastBuy is 0, the sum is negative and there is no wait.
        Thread.sleep(maxOf(0L, lastBuy + 2600 - System.currentTimeMillis())) // the buy button lets one tap through per 2.5 s
        lastBuy = System.currentTimeMillis()
        start()
        lateinit var sheet: SelectPaymentDialog
        // The last sheet is taken because earlier buys can leave their sheets in the manager;
        // waiting for its view makes its binding usable.
        waitFor { account.parentFragmentManager.fragments.filterIsInstance<SelectPaymentDialog>().lastOrNull()?.also { sheet = it }?.view != null }
        val rows = sheet.binding.rv
        waitFor { rows.childCount > 0 }
        // If no row has this payment, index is -1, the view holder lookup gives null and the !!
        // fails the test.
        val index = (rows.adapter as DslAdapter).adapterItems.indexOfFirst { (it as PaymentItem).payment == payment }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        sheet.binding.btPay.performClick()
    }

    /**
     * Shared by every buy call in one test, so successive purchases are spaced apart.
     */
    private var lastBuy = 0L

    /** Waits for the next pay result dialog. */
    private fun nextResult(account: AccountFragment, before: Int): PayResultDialog {
        // before is the dialog count taken before the purchase, so only a dialog added after it
        // ends the wait.
        waitFor { payResult(account).size > before }
        return payResult(account).last()
    }

    /** PayPal: the approval page opens in the browser; back in the app (MainActivity.onRestart) the payment is checked. */
    private fun returnFromPaypal(account: AccountFragment): String {
        lateinit var url: String
        // nextStartedActivity takes the next intent the activity started; its data is the approval
        // page's address.
        waitFor { shadowOf(activity).nextStartedActivity?.also { url = it.dataString!! } != null }
        // Calling onRestart stands in for coming back to the app and starts the payment check.
        account.onRestart { }
        return url
    }

    private fun ordersOnServer() = system.getOrders().ok().orders

    @Test
    fun theVipCardFollowsTheUsersMiscInfo() {
        accountLogin("13800005555")
        val account = showAccount()
        waitFor { account.binding.tvDesc.text.isNotEmpty() }
        assertEquals(ctx.getString(R.string.free_forever), account.binding.tvDesc.text.toString())
        assertEquals(View.VISIBLE, account.binding.tvVipNormal.visibility)

        // The charge is marked paid directly on the server, so only refreshUserInfo can bring the
        // page up to date.
        val order = billing.createOrder(11).ok().order
        server.markChargePaid(billing.createCharge(order.id, "alipay_app", 0).ok().charge.id)
        account.refreshUserInfo()
        waitFor { account.binding.tvVipAccount.visibility == View.VISIBLE }
        // The description then shows the expiry date that the misc info reports.
        assertEquals(users.getUserMiscInfoFromRemote().ok().expire_at, account.binding.tvDesc.text.toString())
        assertEquals(View.GONE, account.binding.tvVipNormal.visibility)
    }

    @Test
    fun theGoodsAreListedAndASubscriptionNeedsTheAgreement() {
        accountLogin("13800006666")
        val account = showAccount()
        val rows = account.dslAdapter.adapterItems.map { (it as HuaweiGoodItem).good.id }
        // The rows must follow the order of the goods the server lists for type 2, and the first
        // of them is preselected.
        assertEquals(billing.getGoods(2).ok().goods.map { it.id }, rows)
        assertEquals("11" to 2, account.goodsId to account.goodsType)
        val first = account.binding.rvGoods.findViewHolderForAdapterPosition(0)!!.itemView
        // The price unit and price views of the first row, joined with a space.
        assertEquals("CNY 25.0", listOf(R.id.tv_price_unit, R.id.tv_price).joinToString(" ") { first.findViewById<TextView>(it)!!.text })

        account.binding.rvGoods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("12" to 3, account.goodsId to account.goodsType)
        assertEquals(View.VISIBLE, account.binding.checkbox.visibility)
        account.binding.subButton.performClick()
        idle()
        // The agreement box was never ticked, so tapping buy must open no payment sheet.
        assertTrue(account.parentFragmentManager.fragments.none { it is SelectPaymentDialog })
    }

    @Test
    fun eachPaymentPathLeavesTheOrderUnpaidAndShowsTheFailure() {
        accountLogin("13800007777")
        val account = showAccount()
        for (payment in listOf("alipay_app", "wx_native_app", "paypal")) {
            val before = payResult(account).size
            buy(account, payment)
            // The approval address must point at this test's server.
            if (payment == "paypal") assertTrue(returnFromPaypal(account).startsWith(server.baseUrl))
            assertEquals(payment, PayResultDialog.Companion.PayResultType.FAIL, nextResult(account, before).type)
        }
        // the subscription goods: a PayPal subscription (checked on return) and a WeChat contract
        account.binding.rvGoods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Ticks the agreement that a subscription needs before the payment sheet opens.
        account.binding.checkbox.performClick()
        for (payment in listOf("paypal", "wx_native_app")) {
            val before = payResult(account).size
            buy(account, payment)
            if (payment == "paypal") assertTrue(returnFromPaypal(account).contains("paypal-subscription"))
            assertEquals(payment, PayResultDialog.Companion.PayResultType.FAIL, nextResult(account, before).type)
        }
        // Only the three one-off purchases of goods 11 appear here; the two subscription purchases
        // add no order to this list.
        assertEquals(listOf(11, 11, 11), ordersOnServer().map { it.goods_id })
        assertEquals(listOf("unpaid"), ordersOnServer().map { it.state }.distinct())
        assertEquals(true, users.getUserMiscInfoFromRemote().ok().expired)
    }

    @Test
    fun aPaymentReportedPaidButUnpaidOnTheServerNeverTurnsVip() {
        accountLogin("13800008888")
        val account = showAccount()
        buy(account, "alipay_app")
        // The first result shows the failed payment; the next one asked for is the one counted
        // from 1.
        nextResult(account, 0)
        // the payment SDK (Ping++) reports success, as MainActivity passes its result on
        account.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, Intent().putExtra("pay_result", "success"))
        // Even though the payment result reports success, the server still holds the order as
        // unpaid, so the result is a failure.
        assertEquals(PayResultDialog.Companion.PayResultType.FAIL, nextResult(account, 1).type)
        assertEquals(true, users.getUserMiscInfoFromRemote().ok().expired)
        assertFalse(cache.isVip == true)
        assertEquals(View.VISIBLE, account.binding.tvVipNormal.visibility)
    }

    @Test
    fun aGiftPurchaseOrdersTheGiftGoodsAndStaysUnpaid() {
        accountLogin("13800009999")
        val account = showAccount()
        // The purchase starts from the gift path with goods "31" rather than from the buy button.
        buy(account, "alipay_app") { (cache.accountViewModel as AccountViewModel).dealInAppPurchaseForGift("31", "¥9.9", "1.99") }
        assertEquals(PayResultDialog.Companion.PayResultType.FAIL, nextResult(account, 0).type)
        assertEquals(listOf(31 to "unpaid"), ordersOnServer().map { it.goods_id to it.state })
        assertFalse("31" in cache.paidedProductIdList)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        registerPhone("13800001234", "secret")
        val screen = LogoutAccountFragment()
        show(screen)
        screen.binding.checkbox.performClick()
        screen.binding.btnCancel.performClick()
        lateinit var dialog: CancelAccountDialog
        // The confirm dialog is added to the screen's child fragment manager, and its binding is
        // usable only once its view exists.
        waitFor { screen.childFragmentManager.fragments.filterIsInstance<CancelAccountDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        dialog.binding.edConfirm.setText("DELETE")
        dialog.binding.btnConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.cancel_account_success) }
        // The same phone and password can no longer log in after the account is deleted.
        assertFalse(users.login(LoginRequest("mobile", password = "secret", cc = "86", phone = "13800001234")).blockingFirst().success)
    }

    @Test
    fun anUnpaidOrderIsListedAsUnpaid() {
        deviceLogin()
        val good = billing.getGoods().ok().goods.first()
        val order = billing.createOrder(good.id).ok().order
        billing.createCharge(order.id, "alipay_app", 0).ok()

        val listed = system.getOrders().blockingFirst()
        // The raw response goes into the message, so a failure shows what the server sent.
        assertTrue("$listed", listed.success && listed.data!!.orders.any { it.id == order.id })

        val fragment = OrderFragment()
        show(fragment)
        val adapter = fragment.binding.recycleOrder.adapter as DslAdapter
        // The wait ends on an order row or status state 1 or 3; the next line requires state 0 and
        // counts state 2 as 0.
        waitFor { adapter.adapterItems.any { it is OrderItem } || adapter.dslAdapterStatusItem.itemState in listOf(1, 3) }
        assertEquals(0, adapter.dslAdapterStatusItem.itemState.let { if (it == 2) 0 else it })

        val rows = adapter.adapterItems.filterIsInstance<OrderItem>()
        assertEquals(listOf(order.id), rows.map { it.order.id })
        val index = adapter.adapterItems.indexOf(rows.first())
        val recycler = fragment.binding.recycleOrder
        // A fresh holder is bound straight from the adapter, so the texts checked come from the
        // row's own bind.
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        assertEquals("Unpaid", holder.itemView.findViewById<TextView>(R.id.tv_status)!!.text.toString())
        assertEquals(order.goods_name, holder.itemView.findViewById<TextView>(R.id.tv_goods_name)!!.text.toString())
    }

    @Test
    fun noOrdersShowTheEmptyStatus() {
        deviceLogin()
        val fragment = SubsFragment()
        show(fragment)
        // The wait also ends if a SubItem appears, in which case the assertion below fails.
        waitFor { fragment.dslAdapter.dslAdapterStatusItem.itemState == 1 || fragment.dslAdapter.adapterItems.any { it is SubItem } }
        assertEquals(1, fragment.dslAdapter.dslAdapterStatusItem.itemState)
    }

    @Test
    fun thePurchaseScreenHoldsTheOrdersAndSubscriptionsTabs() {
        deviceLogin()
        val fragment = PurchaseFragment()
        show(fragment)
        // Both tab pages are made when the screen is created, in this order.
        assertEquals(listOf(OrderFragment::class.java, SubsFragment::class.java), fragment.fragments.map { it.javaClass })
        assertEquals(listOf("Orders", "Subscriptions"), (0 until fragment.binding.tab.tabCount).map { fragment.binding.tab.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theDeleteAccountCheckboxTogglesTheViewModel() {
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_logout_account, null)
        // The binding is built without a fragment or DataBindingComponent, so only the layout's
        // own bindings run.
        val binding = FragmentLogoutAccountBindingImpl(null, root)
        val viewModel = LogoutAccountViewModel()
        binding.setViemodel(viewModel)
        // Applies the bindings now instead of on the next frame, so the checkbox shows the view
        // model's state.
        binding.executePendingBindings()
        assertFalse(binding.checkbox.isChecked)

        binding.checkbox.performClick()
        // The click on the view reaches the view model.
        assertTrue(viewModel.isChecked())
        binding.setViemodel(viewModel)
        // Binding again from the view model keeps the box ticked, so the value also flows back
        // into the view.
        binding.executePendingBindings()
        assertTrue(binding.checkbox.isChecked)
    }
}
