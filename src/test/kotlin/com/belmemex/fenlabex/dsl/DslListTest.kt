package com.belmemex.fenlabex.dsl

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.entity.RouterDeviceItem
import com.fenlabex.common.repo.model.RouteDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.fragment.app.Fragment

/** A list on the DslAdapter stand-in with the app's items and status rows. */
@RunWith(RobolectricTestRunner::class)
class DslListTest {

    class TitleItem(val title: String) : DslAdapterItem() {
        init {
            itemLayoutId = R.layout.item_loading
        }

        override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
            super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
            itemHolder.tv(R.id.text_view)?.text = title
        }
    }

    private lateinit var rv: RecyclerView
    private lateinit var adapter: DslAdapter
    private lateinit var host: Fragment

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        adapter = DslAdapter()
        adapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        rv.adapter = adapter
    }

    private fun shownTexts(): List<String> {
        rv.measure(1080, 1920)
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).mapNotNull { i ->
            val row = rv.getChildAt(i)
            (row.findViewById<TextView>(R.id.text_view) ?: row.findViewById(R.id.tv_router_name)
            ?: row.findViewById(R.id.tv_no_data) ?: row.findViewById(R.id.base_text_view))?.text?.toString()
        }
    }

    @Test
    fun rowsShowUntilAStatusTakesTheirPlace() {
        adapter.render {
            addLastItem(listOf(TitleItem("first"), TitleItem("second")))
            addLastItem(RouterDeviceItem(RouteDevice("Laptop", "192.168.1.20", isBan = true), host))
        }
        assertEquals(listOf("first", "second", "Laptop"), shownTexts())
        val device = rv.getChildAt(2)
        assertEquals("192.168.1.20", device.findViewById<TextView>(R.id.tv_router_ip)!!.text.toString())
        assertEquals("Direct", device.findViewById<TextView>(R.id.tv_router_is_ban)!!.text.toString())

        adapter.render { setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_ERROR) }
        assertEquals(listOf("Something went wrong, please try again"), shownTexts())

        adapter.render { setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE) }
        assertEquals(3, shownTexts().size)

        adapter.render { clearAllItems() }
        adapter.autoAdapterStatus()
        assertEquals(listOf("No data yet"), shownTexts())
    }

    @Test
    fun aClosedGroupHidesItsRowsUpToTheNextHead() {
        val head = TitleItem("group A").apply { itemIsGroupHead = true }
        val next = TitleItem("group B").apply { itemIsGroupHead = true }
        adapter.render { addLastItem(listOf(head, TitleItem("a1"), TitleItem("a2"), next, TitleItem("b1"))) }
        head.itemGroupExtend = false
        head.updateAdapterItem()
        assertEquals(listOf("group A", "group B", "b1"), shownTexts())
        head.itemGroupExtend = true
        head.updateAdapterItem()
        assertEquals(listOf("group A", "a1", "a2", "group B", "b1"), shownTexts())
    }
}
