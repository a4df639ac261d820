/*
 * Renders one router channel row for a Wi-Fi settings fragment and keeps a single selection across
 * rows through the fragment's lastSelected field. Binding a selected row registers it there.
 * Tapping an unselected row selects it, clears the previous row's flag and takes its place.
 */
package com.belmemex.fenlabex.common.entity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.router.router_setting.WifiSettingFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.model.RouterChannel
import org.koin.core.context.GlobalContext

class RouterChannelItem(
    val routerChannel: RouterChannel,
    val callback: ((code: String) -> Unit),
    val fragment: WifiSettingFragment,
    val is5gTable: Boolean
) : DslAdapterItem() {
    private val appCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<AppCache>(AppCache::class, null, null)
    }

    init {
        itemLayoutId = R.layout.item_router_channel
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_channel_name)?.text = routerChannel.channelName
        itemHolder.img(R.id.iv_channel_selected)?.isSelected = routerChannel.selected
        // Only a row bound with selected true becomes lastSelected, so the fragment learns the
        // initial selection from binding.
        if (routerChannel.selected) {
            fragment.lastSelected = this
        }

        itemHolder.view(R.id.ll_view)?.setOnClickListener {
            // The same row model carries both bands, and is5gTable picks which channel name is
            // reported. A missing name skips the callback but still lets the selection change run.
            if (is5gTable) {
                routerChannel.channel5G?.name?.let {
                    callback(it)
                }
            } else {
                routerChannel.channel24G?.name?.let {
                    callback(it)
                }
            }

            // Only the model flags change here; the selected image reflects them the next time
            // rows are bound.
            routerChannel.selected?.let {
                if (!routerChannel.selected) {
                    routerChannel.selected = true
                    fragment.lastSelected?.routerChannel?.selected = false
                    fragment.lastSelected = this@RouterChannelItem
                }
            }


        }
    }
}
