/*
 * Creates a DslAdapter when the view is made, gives it FobDslAdapterStatusItem for the status rows
 * and starts loading at once. The request runs on the io scheduler, and the result comes back on
 * the main thread. There, each outcome becomes a single render call.
 */
package com.belmemex.fenlabex.ui.purchase

import android.view.View
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentSubsBinding
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.fenlabex.common.repo.SystemRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The subscriptions tab of PurchaseFragment: GET api/2/order/transactions, one SubItem row each.
 * Adapter status 2 is loading, 1 empty, 3 error, as in OrderFragment.
 */
class SubsFragment : BaseFragment<FragmentSubsBinding>(R.layout.fragment_subs) {

    private val systemRepository: SystemRepository by inject()
    lateinit var dslAdapter: DslAdapter

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        dslAdapter = DslAdapter()
        binding.recycleSubs.adapter = dslAdapter
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        initData()
    }

    private fun initData() {
        // The loading row shows before the request goes out.
        dslAdapter.render { setAdapterStatus(2) }
        systemRepository.getSubs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val list = it.data?.list
                // Status 0 goes together with the added rows, one SubItem per entry in list order.
                if (it.success && !list.isNullOrEmpty()) {
                    dslAdapter.render {
                        setAdapterStatus(0)
                        list.forEach { subs -> addLastItem(SubItem(subs, this@SubsFragment)) }
                    }
                } else if (it.success) {
                    dslAdapter.render { setAdapterStatus(1) }
                } else {
                    dslAdapter.render { setAdapterStatus(3) }
                }
            }, {
                // A thrown error shows the same error row as a failed reply.
                dslAdapter.render { setAdapterStatus(3) }
            })
    }
}
