/*
 * Fills and drives the line-picker panel: a relay/direct flag and a sub-tab tag, both read through
 * withAction, decide which lines are listed and how they are grouped. Click handlers set the flag
 * or tag first, then restyle the tabs, then call renderLines, which asks buildLinesUI for the
 * items matching the current tag. The other methods sync panel widgets with the current line and
 * fold the location group headers.
 */
package com.belmemex.fenlabex.ui.main

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.internal.throttleClick
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.github.kr328.clash.common.compat.getColorCompat
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.fenlabex.common.repo.model.Line
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.proxy.lines.LineTag
import kotlinx.coroutines.launch
import timber.log.Timber

interface SlidingPanelAction : MainAction{

    /**
     * The adapter's item list is swapped for the newly built list, then the list scrolls back to
     * the top.
     */
    fun renderLines() = withAction {
        dslAdapter.render {
            val linesUIList = buildLinesUI(linesManager.lines)
            clearAllItems()
            addLastItem(linesUIList)
        }
        binding.pannel.rv.scrollToPosition(0)
    }

    /**
     * Any tag other than the four handled here produces an empty list.
     */
    fun buildLinesUI(lines: List<Line>): List<DslAdapterItem> = withAction {
        when (lineTag) {
            LineTag.GROUP -> buildGroupTagLinesUI(lines)
            LineTag.DELAY -> buildDelayTagLinesUI(lines)
            LineTag.RECENT -> buildRecentTagLinesUI(lines)
            LineTag.GOOD -> buildGoodTagLinesUI(lines)
            else -> emptyList()
        }
    }

    /**
     * Lines keep the order of their first location, and each location adds one header item
     * followed by its lines.
     */
    private fun buildGroupTagLinesUI(lines: List<Line>) = withAction {
        mutableListOf<DslAdapterItem>().apply {
            lines.filter { it.isRelay == isRelay }
                .groupBy { it.location }
                .forEach { (location, line) ->
                    // Direct lines are grouped by the part of the location before "-"
                    val groupName = runCatching {
                        line.firstOrNull()?.let {
                            if (it.isRelay == false) {
                                location?.substring(0, location.indexOf("-"))
                            } else {
                                location
                            }
                        }
                    }.onFailure {
                        Timber.d("location: $location")
                    }.getOrNull() ?: location ?: ""
                    add(LineGroupItem(groupName, homeFragment))
                    addAll(line.map { LineItem(it, homeFragment) })
                }
        }
    }

    /**
     * Keeps only the fastest line for each location. For example, delays "120", "80" and "--" at
     * one location give the 80 line. A location whose lines are all "--" yields null, so
     * filterNotNull drops it. Every delay other than "--" is parsed with toInt.
     */
    private fun buildDelayTagLinesUI(lines: List<Line>) = withAction {
        lines.asSequence()
            .filter { it.pingDelay != null }
            .filter { it.isRelay == isRelay }
            .groupBy { it.location }
            .map { (_, lines) ->
                lines.filter { it.pingDelay != "--" }.minByOrNull { it.pingDelay?.toInt() ?: Int.MAX_VALUE }
            }
            .filterNotNull()
            .sortedBy { it.pingDelay?.toInt() ?: Int.MAX_VALUE }
            .map { LineItem(it, homeFragment) }
            .toList()
    }

    /**
     * Keeps lines whose name contains the marker text, in their original order.
     */
    private fun buildGoodTagLinesUI(lines: List<Line>) = withAction {
        lines.filter { it.isRelay == isRelay }
            .filter { it.name.contains("推荐") }
            .map { LineItem(it, homeFragment) }
    }

    /**
     * The output follows the order of the given lines, not the order of the stored recent IDs.
     */
    private fun buildRecentTagLinesUI(lines: List<Line>) = withAction {
        val recentLineIds = appPreferences.recentSelectedLineIdList
        lines.filter { it.isRelay == isRelay }
            .filter { it.id in recentLineIds }
            .map { LineItem(it, homeFragment) }
    }


    /**
     * The label text depends on the build environment. Each handler below changes its state before
     * rendering, because renderTabLayout, renderSubTabLayout and renderLines all read that state.
     */
    fun initPanelActionClick() = withAction {
        with(binding.pannel) {
            if (BuildEnv.isHuawei()) {
                tvLineGoodRecommend.text = resources.getString(R.string.good_line)
            } else {
                tvLineGoodRecommend.text = resources.getString(R.string.good_recommendation)
            }
            clFreeLine.throttleClicks {
                homeFragment.dealSelectLine(linesManager.autoFreeLine)
            }
            clVipLine.throttleClicks {
                homeFragment.dealSelectLine(linesManager.autoVipLine)
            }
            ivClose.throttleClicks {
                binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
            // Both the relay and the direct tab flip the flag, so a tap on either one switches to
            // the other mode.
            clLineTabRelay.throttleClicks {
                isRelay = !isRelay
                renderTabLayout(isRelay)
                renderLines()
            }
            clLineTabDirect.throttleClicks {
                isRelay = !isRelay
                renderTabLayout(isRelay)
                renderLines()
            }
            clGroupClick.throttleClicks {
                Timber.tag("testthrottleClicks").d("clGroup")
                lineTag = LineTag.GROUP
                renderSubTabLayout(lineTag)
                renderLines()
            }
            clDelaySortClick.throttleClick {
                lineTag = LineTag.DELAY
                renderSubTabLayout(lineTag)
                renderLines()
            }
            clGoodRecommendClick.throttleClicks {
                lineTag = LineTag.GOOD
                renderSubTabLayout(lineTag)
                renderLines()
            }
            clRecentlyClick.throttleClicks {
                lineTag = LineTag.RECENT
                renderSubTabLayout(lineTag)
                renderLines()
            }
            // Returning the binding makes it the value of the with block.
            this
        }
    }

    /**
     * groupArray holds tag and indicator-view pairs, and tvArray holds the matching label IDs at
     * the same index. Only the matching index is shown and highlighted; the rest are hidden and
     * dimmed. If contentView is null, find returns null and nothing changes.
     */
    fun renderSubTabLayout(lineTag: LineTag) = withAction {
        fun <T : View> find(viewId: Int): T? = contentView?.findViewById<T>(viewId)

        for (i in groupArray.indices) {
            if (groupArray[i].first == lineTag) {
                find<View>(groupArray[i].second)?.visible(true)
                find<TextView>(tvArray[i].second)?.setTextColor(requireContext().getColorCompat(R.color.col_00f2a7))
            } else {
                find<View>(groupArray[i].second)?.visible(false)
                find<TextView>(tvArray[i].second)?.setTextColor(requireContext().getColorCompat(R.color.col_eeeeee))
            }
        }
    }

    /**
     * The active tab gets the background, the dark text and the end-side icon. Passing resource 0
     * removes the inactive tab's background. In setCompoundDrawablesWithIntrinsicBounds, only the
     * right slot holds an icon.
     */
    fun renderTabLayout(isRelay: Boolean) = withAction {
        with(binding.pannel) {
            if (isRelay) {
                clLineTabRelay.setBackgroundResource(R.drawable.bg_line_tab_text)
                tvLineTabRelay.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.home_ic_route_vip,
                    0
                )
                tvLineTabRelay.setTextColor(requireContext().getColorCompat(R.color.col_323232))
                tvLineTabDirect.setTextColor(requireContext().getColorCompat(R.color.col_eeeeee))
                clLineTabDirect.setBackgroundResource(0)
                tvLineTabDirect.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.home_ic_route_vip_normal,
                    0
                )
            } else {
                tvLineTabRelay.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.home_ic_route_vip_normal,
                    0
                )
                tvLineTabRelay.setTextColor(requireContext().getColorCompat(R.color.col_eeeeee))
                clLineTabRelay.setBackgroundResource(0)
                clLineTabDirect.setBackgroundResource(R.drawable.bg_line_tab_text)
                tvLineTabDirect.setTextColor(requireContext().getColorCompat(R.color.col_323232))
                tvLineTabDirect.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.home_ic_route_vip,
                    0
                )
            }
            this
        }
    }

    fun renderTopPanel() = withAction {
        // lifecycleScope cancels this coroutine when the owner's lifecycle is destroyed.
        lifecycleScope.launch { topPanelBlock() }
    }

    /**
     * Only group mode shows headers. An item is updated only when it was expanded, so headers that
     * are already folded do not trigger a redraw.
     */
    fun checkAndFoldAllGroup() = withAction {
        if(lineTag != LineTag.GROUP){
            return@withAction
        }
        this.dslAdapter.dataItems.forEach { item ->
            if(item is LineGroupItem){
                if(item.itemGroupExtend){
                    item.itemGroupExtend = false
                    item.updateAdapterItem()
                }
            }
        }
    }

    /**
     * At most one auto-line icon is selected; for a line that is neither auto line, both icons are
     * cleared.
     */
    fun renderLineSelectLayout(currentLine: Line) = withAction {
        binding.pannel.apply {
            if (currentLine.isAutoLineFree()) {
                binding.pannel.ivSelectFree.isSelected = true
                binding.pannel.ivSelectVip.isSelected = false
            } else if (currentLine.isAutoLineVip()) {
                binding.pannel.ivSelectFree.isSelected = false
                binding.pannel.ivSelectVip.isSelected = true
            } else {
                binding.pannel.ivSelectFree.isSelected = false
                binding.pannel.ivSelectVip.isSelected = false
            }
        }
    }

}
