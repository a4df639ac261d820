/*
 * Shows a bottom sheet listing router channels from the app cache, taking the 5G list or the 2.4G
 * list depending on is5gTable. onViewCreated builds the adapter and fills it. onStart then makes
 * the sheet open fully expanded. Picking an item fires callback and dismisses the sheet. If the
 * chosen cache list is empty, the sheet shows an adapter status in place of items.
 */
package com.belmemex.fenlabex.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseBottomSheetDialogFragment
import com.belmemex.fenlabex.common.entity.RouterChannelItem
import com.belmemex.fenlabex.databinding.BottomSheetDialogRouterChannelBinding
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.ui.router.router_setting.WifiSettingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext

class RouterChannelBottomSheetDialog(val fragment: WifiSettingFragment,val is5gTable:Boolean=true) :
    BaseBottomSheetDialogFragment<BottomSheetDialogRouterChannelBinding>(R.layout.bottom_sheet_dialog_router_channel) {

    /**
     * Called by the item's click lambda before dismiss(). If it is null, a pick only closes the
     * sheet.
     */
    var callback: ((channelName: String) -> Unit)? = null

    private lateinit var dslAdapter: DslAdapter

    val appCache: AppCache by GlobalContext.get().inject()
    private var list: List<DslAdapterItem> = mutableListOf()
    /**
     * These lists are appended to on each initData call and are never cleared.
     */
    val router5gChannelItemList = mutableListOf<RouterChannelItem>()
    val router25gChannelItemList = mutableListOf<RouterChannelItem>()

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart so that the dialog's bottom-sheet container can be looked
        // up.
        initDialogThem()
    }

    private val systemRepository: SystemRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initData, which attaches it to the RecyclerView.
        dslAdapter = DslAdapter()
        initData()
        binding.ivClose.throttleClicks {
            dismiss()
        }
    }

    private fun initDialogThem() {
        val layout = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // WRAP_CONTENT lets the sheet height follow the list. STATE_EXPANDED opens it fully rather
        // than at the peek height.
        layout!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val behavior = BottomSheetBehavior.from(layout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun initData() {
        binding.rv5gChannel.adapter = dslAdapter
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        // is5gTable picks both the cache list and the fragment field used to mark the current
        // channel.
        if (is5gTable){
            if (appCache.router5gChannelItemList.isNotEmpty()) {
                appCache.router5gChannelItemList.map {
                    // This mutates the cached entry itself. It is selected when its name matches
                    // the field text ignoring case, so "Auto" matches "auto".
                    it.selected = it.channelName.equals(fragment.binding.edWifiChannel5g.text.toString(),true)
                    router5gChannelItemList.add(RouterChannelItem(it, {
                        callback?.invoke(it)
                        dismiss()
                    },fragment,is5gTable))
                }
                dslAdapter.render {
                    addLastItem(router5gChannelItemList)
                }
            } else {
                dslAdapter.render {
                    // Status 2 is set inside render whenever the chosen cache list has no entries.
                    dslAdapter.setAdapterStatus(2)
                }
            }
        }else{
            if (appCache.router25gChannelItemList.isNotEmpty()) {
                appCache.router25gChannelItemList.map {
                    it.selected = it.channelName.equals(fragment.binding.edWifiChannel24g.text.toString(),true)
                    router25gChannelItemList.add(RouterChannelItem(it, {
                        callback?.invoke(it)
                        dismiss()
                    },fragment,is5gTable))
                }
                dslAdapter.render {
                    addLastItem(router25gChannelItemList)
                }
            } else {
                dslAdapter.render {
                    dslAdapter.setAdapterStatus(2)
                }
            }
        }

    }
}
