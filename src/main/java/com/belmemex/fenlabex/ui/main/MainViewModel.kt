package com.belmemex.fenlabex.ui.main

import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.model.Line
import com.fenlabex.proxy.lines.LinesManager
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The line list behind the Home tab and the sliding line panel. The lines are read from the local
 * table first (shown at once), then fetched from the server (GET api/1/lines, saved to the table by
 * ChannelRepository); each result becomes linesManager.lines, the Home line label and the panel.
 * KoinAction builds it with (MainFragment, ChannelRepository, AppPreferences, LinesManager).
 */
class MainViewModel(
    val fragment: MainFragment,
    private val channelRepository: ChannelRepository,
    private val appPreferences: AppPreferences,
    private val linesManager: LinesManager,
) : BaseViewModel() {

    /** Local lines first; with none stored yet, the remote list decides. loadFinished runs once. */
    fun loadLinesData(homeFragment: HomeFragment, loadFinished: (() -> Unit)?) {
        channelRepository.getLinesFromLocal()
            .take(1)
            .compose(homeFragment.bind(showLoading = false))
            .subscribe({
                val local = it.data.orEmpty()
                if (local.isEmpty()) {
                    loadLinesFromRemote(homeFragment, loadFinished)
                } else {
                    applyLines(homeFragment, local)
                    loadFinished?.invoke()
                    loadLinesFromRemote(homeFragment)
                }
            }, {
                Timber.e(it)
                loadLinesFromRemote(homeFragment, loadFinished)
            })
    }

    fun loadLinesFromRemote(homeFragment: HomeFragment) = loadLinesFromRemote(homeFragment, null)

    fun loadLinesFromRemote(homeFragment: HomeFragment, loadFinished: (() -> Unit)?) {
        channelRepository.getLinesFromRemote()
            .compose(homeFragment.bind(showLoading = false))
            .subscribe({
                val lines = it.data?.lines
                if (it.success && lines != null) {
                    applyLines(homeFragment, lines)
                } else {
                    homeFragment.checkAndTipErrorInfo(it)
                    if (linesManager.lines.isEmpty()) homeFragment.updateChannelInfoLayout(null)
                }
                loadFinished?.invoke()
            }, {
                Timber.e(it)
                loadFinished?.invoke()
            })
    }

    private fun applyLines(homeFragment: HomeFragment, lines: List<Line>) {
        linesManager.lines = lines
        homeFragment.context?.let { linesManager.refreshAutoLineName(it) }
        homeFragment.updateChannelInfoLayout(linesManager.currentLine)
        if (fragment.view != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.renderSlidingPanel() }
        }
    }
}
