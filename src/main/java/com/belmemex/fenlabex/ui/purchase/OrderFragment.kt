/*
 * Loads the user's orders once the view is created and shows them as a list through a DslAdapter
 * with a status item. The repository call runs on an IO thread and its result arrives on the main
 * thread. There, the response decides between one row per order, an empty status and a failure
 * status.
 */
package com.belmemex.fenlabex.ui.purchase

import android.view.View

import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentOrderBinding
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.github.kr328.clash.service.util.emptyMutableList
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Order

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.android.ext.android.inject

class OrderFragment : BaseFragment<FragmentOrderBinding>(R.layout.fragment_order) {

    private val systemRepository: SystemRepository by inject()
    private lateinit var dslAdapter: DslAdapter

    private val orderList: MutableList<Order> = emptyMutableList()

    companion object {
        // Every access returns the same fragment object, created on first use.
        val newInstance: OrderFragment by lazy { OrderFragment() }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        dslAdapter = DslAdapter()
        binding.recycleOrder.adapter = dslAdapter
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()

        initData()
    }


    private fun initData() {
        // Status 2 is set before the request starts; if the request errors, only the stack trace
        // is printed and this status stays.
        dslAdapter.render { setAdapterStatus(2) }
        systemRepository.getOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success && !it.data?.orders.isNullOrEmpty()) {

                    // Each order gets its own render pass that sets status 0 and appends one
                    // OrderItem, so rows follow the response order.
                    it.data?.orders?.map { order ->
                        dslAdapter.render {
                            setAdapterStatus(0)
                            addLastItem(OrderItem(order, this@OrderFragment))
                        }
                    }
                } else if (it.success && it.data?.orders.isNullOrEmpty()) {
                    dslAdapter.render { setAdapterStatus(1) }
                } else {
                    dslAdapter.render { setAdapterStatus(3) }
                }
            }, {
                it.printStackTrace()
            })
    }
}
