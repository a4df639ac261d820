package com.belmemex.fenlabex.ui.main

import com.belmemex.fenlabex.common.base.BaseViewModel
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateRouterLinesInfoEvent
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.model.Line
import com.fenlabex.proxy.lines.LinesManager
import timber.log.Timber

/**
 * The line list behind the home tab and the line panel: the server's lines go into
 * LinesManager.lines, then the panel, the home line label and the pings are refreshed. Holds the
 * MainFragment; one made again after a configuration change sets itself here. With the router on,
 * the router's line screen hears when a load starts (LOADING) and when its lines are there
 * (STOP_LOADING).
 */
class MainViewModel(
    var fragment: MainFragment,
    private val channelRepository: ChannelRepository,
    private val appPreferences: AppPreferences,
    private val linesManager: LinesManager
) : BaseViewModel() {

    /**
     * The server's lines; when the request fails, the lines stored by the last successful one.
     * loadFinished runs once lines are there; with none at all the home label asks for a refresh.
     */
    fun loadLinesData(homeFragment: HomeFragment, loadFinished: (() -> Unit)?) {
        if (fragment.appCache.getIsOpenRouter()) RxBus.send(UpdateRouterLinesInfoEvent(UpdateRouterLinesInfoEvent.LOADING))
        channelRepository.getLinesFromRemote()
            .compose(fragment.bind(false))
            .subscribe({ res ->
                val lines = res.data?.lines
                if (res.success && !lines.isNullOrEmpty()) {
                    showLines(homeFragment, lines)
                    loadFinished?.invoke()
                } else {
                    loadLinesFromLocal(homeFragment, loadFinished) { homeFragment.checkAndTipErrorInfo(res) }
                }
            }, {
                Timber.tag("MainViewModel").e(it, "getLinesFromRemote")
                loadLinesFromLocal(homeFragment, loadFinished) {}
            })
    }

    /** The server's lines only; a failure leaves the shown lines as they are. */
    fun loadLinesFromRemote(homeFragment: HomeFragment) {
        if (fragment.appCache.getIsOpenRouter()) RxBus.send(UpdateRouterLinesInfoEvent(UpdateRouterLinesInfoEvent.LOADING))
        channelRepository.getLinesFromRemote()
            .compose(fragment.bind(false))
            .subscribe({ res ->
                val lines = res.data?.lines
                if (res.success && !lines.isNullOrEmpty()) {
                    showLines(homeFragment, lines)
                } else {
                    homeFragment.checkAndTipErrorInfo(res)
                }
            }, { Timber.tag("MainViewModel").e(it, "getLinesFromRemote") })
    }

    private fun loadLinesFromLocal(homeFragment: HomeFragment, loadFinished: (() -> Unit)?, onNone: () -> Unit) {
        channelRepository.getLinesFromLocal()
            .take(1)
            .compose(fragment.bind(false))
            .subscribe({ res ->
                val lines = res.data
                if (!lines.isNullOrEmpty()) {
                    showLines(homeFragment, lines)
                    loadFinished?.invoke()
                } else {
                    homeFragment.updateChannelInfoLayout(null)
                    onNone()
                }
            }, {
                homeFragment.updateChannelInfoLayout(null)
                onNone()
            })
    }

    private fun showLines(homeFragment: HomeFragment, lines: List<Line>) {
        linesManager.lines = lines
        // The stored choice (selectedLineId) is looked up in the new list.
        homeFragment.updateChannelInfoLayout(linesManager.currentLine)
        if (fragment.appCache.getIsOpenRouter()) RxBus.send(UpdateRouterLinesInfoEvent(UpdateRouterLinesInfoEvent.STOP_LOADING))
        if (fragment.view == null) return
        fragment.renderLines()
        fragment.renderTopPanel()
        fragment.ping()
    }
}
