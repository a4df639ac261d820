/*
 * Binds one proxy rule string into a list row. Tapping the row's remove icon takes the row out of
 * its adapter and then passes the rule to the owning RouterProxyModeFragment.
 */
package com.belmemex.fenlabex.ui.router.proxy_mode

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.utils.throttleClicks

class RuleItem(
    val rule: String,
    val fragment: RouterProxyModeFragment
) : DslAdapterItem() {

    var isSelected: Boolean = false

    init {
        itemLayoutId = R.layout.item_router_rule
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_rule_name)?.text = rule
        itemHolder.view(R.id.iv_rule_remove)?.throttleClicks {
            // The row is removed before the fragment is told which rule went away.
            removeAdapterItemJust()
            fragment.onRuleItemRemoved(rule)
        }

    }

}
