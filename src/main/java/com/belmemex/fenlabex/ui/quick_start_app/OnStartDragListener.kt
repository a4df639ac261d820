package com.belmemex.fenlabex.ui.quick_start_app

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
    /**
     * Called once the dragged item has been released.
     */
    fun onDragFinish()
}
