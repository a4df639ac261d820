/*
 * Renders one proxy line row in the home list with its name, ping delay and check mark, and moves
 * the selection on tap. The fragment holds the shared state: selectedLineId decides the check
 * mark, and selectedItemLine remembers which row to refresh when the selection moves.
 */
package com.belmemex.fenlabex.ui.main

import android.widget.Toast
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.fenlabex.common.repo.model.Line
import splitties.init.appCtx
import splitties.toast.createToast

class LineItem(val line: Line, val homeFragment: HomeFragment) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_line
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_name)?.text = line.name
        // A null delay leaves the text view as it is. A number such as 85 shows as 85ms, while
        // "--" is shown unchanged.
        line.pingDelay?.let { delay ->
            itemHolder.tv(R.id.tv_delay)?.text = if(delay!="--"){
                "${delay}ms"
            }else{
                delay
            }
        }
        val isChecked = homeFragment.selectedLineId == line.id
        itemHolder.img(R.id.iv_check)?.isSelected = isChecked
        if (isChecked) {
            // Recording the bound row lets the next tap refresh it so its check mark clears.
            homeFragment.selectedItemLine = this@LineItem
        }

        itemHolder.throttleClickItem {
            updateAdapterItem()
            val fragment = homeFragment
            // Non-VIP users only get a toast, and both the selection and the previous row stay as
            // they were.
            if (fragment.appCache.isVip == false) {
                val message = fragment.context!!.resources.getString(R.string.please_bug_vip)
                (fragment.context ?: appCtx).createToast(message, Toast.LENGTH_SHORT).show()
                return@throttleClickItem
            }
             val preItem = fragment.selectedItemLine
            fragment.selectedItemLine = this@LineItem
            fragment.dealSelectLine(line)
            preItem?.updateAdapterItem()
        }
    }
}
