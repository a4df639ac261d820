/*
 * Assigns the load-more footer's layout for each state key when the item is constructed.
 */
package com.belmemex.fenlabex.dsl

import com.angcyo.dsladapter.DslLoadMoreItem
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.message.MessageFragment

class FobDslLoadMoreItem(val fragment: MessageFragment): DslLoadMoreItem() {

    init {
        itemStateLayoutMap.apply {
            // Keys 0 and 1 share the loading layout, while 2 and 10 get the empty and error
            // layouts.
            put(0, R.layout.item_loading)
            put(1, R.layout.item_loading)
            put(2, R.layout.item_load_empty)
            put(10, R.layout.item_load_error)
        }
    }
}
