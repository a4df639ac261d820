package com.belmemex.fenlabex.ui.purchase

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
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
import com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel
import com.fenlabex.common.repo.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx

/**
 * The orders list (PurchaseFragment with OrderFragment and SubsFragment) against the API stand-in,
 * and the delete-account agreement checkbox. The app's own binding mapper is not in the build yet,
 * so a test mapper hands out these screens' binding classes.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest : StandInTest() {

    class ScreenMapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            when (layoutId) {
                R.layout.fragment_order -> FragmentOrderBindingImpl(component, view)
                R.layout.fragment_subs -> FragmentSubsBindingImpl(component, view)
                R.layout.fragment_purchase -> FragmentPurchaseBindingImpl(component, view)
                else -> null
            }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        ctx.injectAsAppCtx()
        loadKoinModules(module { single { system } })
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(ScreenMapper())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun show(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    /** Runs the main looper until the request (on io) has come back, or fails after 10 s. */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnpaidOrderIsListedAsUnpaid() {
        deviceLogin()
        val good = billing.getGoods().ok().goods.first()
        val order = billing.createOrder(good.id).ok().order
        billing.createCharge(order.id, "alipay_app", 0).ok()

        val listed = system.getOrders().blockingFirst()
        assertTrue("$listed", listed.success && listed.data!!.orders.any { it.id == order.id })

        val fragment = OrderFragment()
        show(fragment)
        val adapter = fragment.binding.recycleOrder.adapter as DslAdapter
        waitFor { adapter.adapterItems.any { it is OrderItem } || adapter.dslAdapterStatusItem.itemState in listOf(1, 3) }
        assertEquals(0, adapter.dslAdapterStatusItem.itemState.let { if (it == 2) 0 else it })

        val rows = adapter.adapterItems.filterIsInstance<OrderItem>()
        assertEquals(listOf(order.id), rows.map { it.order.id })
        val index = adapter.adapterItems.indexOf(rows.first())
        val recycler = fragment.binding.recycleOrder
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
        waitFor { fragment.dslAdapter.dslAdapterStatusItem.itemState == 1 || fragment.dslAdapter.adapterItems.any { it is SubItem } }
        assertEquals(1, fragment.dslAdapter.dslAdapterStatusItem.itemState)
    }

    @Test
    fun thePurchaseScreenHoldsTheOrdersAndSubscriptionsTabs() {
        deviceLogin()
        val fragment = PurchaseFragment()
        show(fragment)
        assertEquals(listOf(OrderFragment::class.java, SubsFragment::class.java), fragment.fragments.map { it.javaClass })
        assertEquals(listOf("Orders", "Subscriptions"), (0 until fragment.binding.tab.tabCount).map { fragment.binding.tab.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theDeleteAccountCheckboxTogglesTheViewModel() {
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_logout_account, null)
        val binding = FragmentLogoutAccountBindingImpl(null, root)
        val viewModel = LogoutAccountViewModel()
        binding.setViemodel(viewModel)
        binding.executePendingBindings()
        assertFalse(binding.checkbox.isChecked)

        binding.checkbox.performClick()
        assertTrue(viewModel.isChecked())
        binding.setViemodel(viewModel)
        binding.executePendingBindings()
        assertTrue(binding.checkbox.isChecked)
    }
}
