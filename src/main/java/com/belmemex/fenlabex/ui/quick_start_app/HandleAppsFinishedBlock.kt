/*
 * Runs when app loading finishes: it reloads the fragment's data, then shows the refresh control
 * and a long permission toast if the proxy app list is empty.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import android.view.View
import android.widget.Toast
import com.belmemex.fenlabex.R
import splitties.init.appCtx
import splitties.toast.createToast

fun QuickStartAppFragment.handleAppsFinishedBlock() {
    initData()
    if (appCache.sortedAllProxyAppList.isEmpty()) {
        binding.refreshAppList.visibility = View.VISIBLE
        // appCtx stands in when the fragment has no context.
        createToast(context?: appCtx, R.string.app_permission, Toast.LENGTH_LONG).show()
    } else {
        binding.refreshAppList.visibility = View.GONE
    }
}
