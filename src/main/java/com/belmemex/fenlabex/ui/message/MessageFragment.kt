/*
 * Shows a paged list of notifications from SystemRepository in a DslAdapter-backed list with
 * pull-to-refresh and load-more. onViewCreated wires up the adapter and the refresh listener, then
 * fetches the first page. loadData fills the list and sets the adapter status, while loadMore
 * appends later pages and sets the load-more state. Both share the page counter and increment it
 * before each request for ten items.
 */
package com.belmemex.fenlabex.ui.message

import android.view.View
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentMessageBinding
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.dsl.FobDslLoadMoreItem
import com.fenlabex.common.repo.SystemRepository
import org.koin.android.ext.android.inject

class MessageFragment : BaseFragment<FragmentMessageBinding>(R.layout.fragment_message) {
    private val systemRepository: SystemRepository by inject()
    private lateinit var dslAdapter: DslAdapter
    /**
     * Number of the last page requested; 0 means none yet, so the first request asks for page 1.
     */
    var page = 0
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        page = 0
        setToolbar(binding.toolbarMessage)
        binding.toolbarMessage.setNavigationOnClickListener { requireActivity().onBackPressed() }
        dslAdapter = DslAdapter()
        binding.recycleMessage.adapter = dslAdapter
        dslAdapter.dslLoadMoreItem = FobDslLoadMoreItem(this)
        dslAdapter.dslLoadMoreItem.onLoadMore = { loadMore() }
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        dslAdapter.loadMoreEnable = true
        binding.refreshMessageList.setOnRefreshListener {
            // Resetting the page, clearing the items and setting load-more state 1 lets the
            // refreshed first page replace the old list instead of being appended to it.
            page = 0
            dslAdapter.render {
                setLoadMore(1)
                resetItem(emptyList())
                loadData()
            }
        }
        loadData()
    }

    private fun loadData() {
        dslAdapter.render { setAdapterStatus(2) }
        // Pre-increment: from 0 this asks for page 1 with 10 items per page.
        systemRepository.getNotification(++page, 10)
            .compose(bind())
            .subscribe({
                binding.refreshMessageList.isRefreshing = false
                // Status 0 follows a non-empty page, 1 follows a null or empty list, and 3 follows
                // an unsuccessful response or an error; the refresh spinner stops in every case.
                if (it.success && it.data != null) {
                    val data = it.data!!
                    val list = data.notifications?.map { MessageItem(it, this) }
                    if (list != null && list.isNotEmpty()) {
                        dslAdapter.addLastItem(list)
                        dslAdapter.render { setAdapterStatus(0) }
                    } else {
                        dslAdapter.render { setAdapterStatus(1) }
                    }
                } else {
                    dslAdapter.render { setAdapterStatus(3) }
                }
            }, {
                it.printStackTrace()
                binding.refreshMessageList.isRefreshing = false
                dslAdapter.render { setAdapterStatus(3) }
            })
    }

    fun loadMore() {
        dslAdapter.render { setLoadMore(1) }
        systemRepository.getNotification(++page, 10)
            .compose(bind())
            .subscribe({
                if (it.success && it.data != null) {
                    val data = it.data!!
                    // Going past the last page ends loading: with total_page 3, the request for
                    // page 4 sets load-more state 2 instead of adding items.
                    if (data.total_page!! < page) {
                        dslAdapter.render { setLoadMore(2) }
                    } else {
                        val list = data.notifications?.map { MessageItem(it, this) }
                        if (list != null && list.isEmpty()) {
                            dslAdapter.render { setLoadMore(2) }
                        } else {
                            // Each item is added in its own render call; a null list adds nothing
                            // but still sets state 0.
                            list?.forEach {
                                dslAdapter.render { addLastItem(it) }
                            }
                            dslAdapter.render { setLoadMore(0) }
                        }
                    }
                } else {
                    // Undoing the increment makes the next loadMore retry the same page.
                    page--
                    dslAdapter.render { setLoadMore(10) }
                }
            }, {
                it.printStackTrace()
                page--
                dslAdapter.render { setLoadMore(10) }
            })
    }
}
