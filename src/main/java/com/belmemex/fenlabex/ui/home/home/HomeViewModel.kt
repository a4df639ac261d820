/*
 * Forwards home fragment lifecycle events to one FenlabexConnect, built once from the fragment,
 * its activity, the preferences and the lines manager. onViewCreated and onDestroyView bind and
 * unbind its service, while onStart and onStop drive its activity start and stop.
 */
package com.belmemex.fenlabex.ui.home.home

import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.proxy.lines.LinesManager
import com.fenlabex.proxy.lines.FenlabexConnect

import timber.log.Timber

class HomeViewModel
(
    val fragment: HomeFragment,
    private val channelRepository: ChannelRepository,
    private val appPreferences: AppPreferences,
    private val linesManager: LinesManager
) : BaseViewModel() {
    val fenlabexConnect: FenlabexConnect

    init {
        // requireActivity throws if the fragment is not attached, so this view model must be
        // created while it is.
        fenlabexConnect = FenlabexConnect(fragment, fragment.requireActivity(), fragment, appPreferences, linesManager)
    }

    fun onViewCreated() {
        fenlabexConnect.bindService()
        fenlabexConnect.onViewCreated()
    }

    fun onDestroyView() {
        // Unbinds after onDestroyView, the mirror of the order used in onViewCreated.
        fenlabexConnect.onDestroyView()
        fenlabexConnect.unbindService()
    }

    fun onStart() {
        Timber.tag("testtransocksConnect").d("---> 1 $fenlabexConnect")
        fenlabexConnect.activityStart()
    }

    fun onStop() {
        fenlabexConnect.activityStop()
    }

}
