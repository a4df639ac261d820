/*
 * Callbacks that tell a row when it is picked up and when it is released.
 */
package com.belmemex.fenlabex.ui.quick_start_app

interface IItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
