/*
 * Listens on RxBus for UpdateRouterLinesInfoEvent while the fragment's view exists, and turns each
 * status into fragment calls. Status 1 shows loading. Status 2 stops loading and renders the lines
 * and connect info once. Status 0 copies a ping result into the matching LineItem and rebinds it.
 * Shared services come lazily from the Koin global context, and onViewDestroy must follow
 * onViewCreated to release the subscription.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import com.angcyo.dsladapter.findItem
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateRouterLinesInfoEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository

import org.koin.core.context.GlobalContext

import timber.log.Timber

class RouterProxyControlViewModel : BaseViewModel() {

    val appCache: AppCache by lazy {
        GlobalContext.get().get<AppCache>()
    }
    val appPreferences: AppPreferences by lazy {
        GlobalContext.get().get<AppPreferences>()
    }

    val channelRepository: ChannelRepository by lazy {
        GlobalContext.get().get<ChannelRepository>()
    }

    /**
     * This flag guards status 2 so that renderLines, renderConnectInfo and
     * refreshConnectStateAndLineList run only the first time. Nothing in this view model resets
     * it.
     */
    var isStopLoading = false

    fun onViewCreated(fragment: RouterProxyControlFragment) {
        Timber.tag("renderLines").d("onViewCreated")
        val disposable = RxBus.rxBus
            .ofType(UpdateRouterLinesInfoEvent::class.java)
            .subscribe({
                when (it.status) {
                    1 -> {
                        Timber.tag("renderLines").d("---> LOADING")
                        fragment.loadingView()
                    }

                    2 -> {
                        Timber.tag("renderLines").d("---> STOP_LOADING")
                        // This is called before the guard, so every status-2 event hides the
                        // loading view, even after the first render.
                        fragment.stopLoadingView()
                        if (isStopLoading) return@subscribe
                        isStopLoading = true
                        fragment.stopLoadingView()
                        Timber.tag("renderLines").d("STOP_LOADING")
                        fragment.renderLines()
                        fragment.renderConnectInfo(true)
                        fragment.refreshConnectStateAndLineList()
                    }

                    0 -> {
                        Timber.tag("testPingDelay").d("ping render line id: ${it.line?.id}")
                        val id = it.line?.id
                        var item: LineItem? = null
                        // Rows are matched by line id. A null id in the event matches nothing, so
                        // find is null and the event is only logged.
                        val find = fragment.dslAdapter.findItem { dslItem ->
                            var isFind = false
                            if (dslItem is LineItem && id != null && dslItem.line.id == id) {
                                isFind = true
                            }
                            isFind
                        }
                        if (find == null) {
                            Timber.tag("testPingDelay").d("item is null: ${it.line?.id}")
                        } else {
                            item = find as? LineItem
                            // The ping fields are copied into the Line the row already holds.
                            // updateAdapterItem then rebinds it, and onItemBind formats the new
                            // delay.
                            item?.line?.pingDelay = it.line?.pingDelay
                            item?.line?.pingDelayValue = it.line?.pingDelayValue
                            Timber.tag("testPingDelay").d("render line item object id: ${item?.line} pingDelay:${item?.line?.pingDelay}")
                            item?.updateAdapterItem(useFilterList = true)
                        }
                    }
                }
            }) {
                it.printStackTrace()
            }
        // The subscription is registered under this view model, so RxBus.unRegister(this) in
        // onViewDestroy can release it.
        disposable.registerInBus(this)
    }

    fun onViewDestroy() {
        RxBus.unRegister(this)
    }
}
