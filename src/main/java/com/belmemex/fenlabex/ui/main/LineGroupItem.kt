/*
 * A group-head row in the line list, starting collapsed. A click collapses the group HomeFragment
 * last recorded as expanded, when that is a different row. It then toggles this row and records it
 * as the last expanded.
 */
package com.belmemex.fenlabex.ui.main

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.home.home.HomeFragment

class LineGroupItem(val name: String, val homeFragment: HomeFragment) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_line_group
        itemIsGroupHead = true
        itemGroupExtend = false

    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_name)?.text = name
        // Reapplied on every bind so the icon matches the expanded flag after rows are recycled.
        itemHolder.img(R.id.iv_check)?.isSelected = itemGroupExtend
        itemHolder.throttleClickItem {
            // Collapse the previously expanded group if it is a different one
            homeFragment.lastExpendedLineGroupItem?.let {
                // Skipping itself stops a click on the open row from being collapsed here and
                // reopened by the toggle below; the toggle alone closes it.
                if (this != it) {
                    it.itemGroupExtend = false
                    it.updateAdapterItem()
                }
            }
            updateGroupExtend(itemHolder)
            // Recorded even when the toggle just collapsed this row, so the stored item may be a
            // collapsed group.
            homeFragment.lastExpendedLineGroupItem = this
        }
    }


    private fun updateGroupExtend(itemHolder: DslViewHolder) {
        // Flips the flag and updates the icon on the currently bound holder only.
        itemGroupExtend = !itemGroupExtend
        itemHolder.img(R.id.iv_check)?.isSelected = itemGroupExtend
    }
}
