/*
 * Callbacks that let a list adapter react to item moves and swipe dismissals.
 */
package com.belmemex.fenlabex.ui.quick_start_app

interface IItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
