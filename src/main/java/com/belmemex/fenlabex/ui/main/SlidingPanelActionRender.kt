/*
 * Redraws the sliding panel's line selector and tabs, skipping everything when no line is
 * selected.
 */
package com.belmemex.fenlabex.ui.main

import com.fenlabex.proxy.lines.LineTag

suspend fun MainFragment.renderSlidingPanel() {
    renderLineSelectLayout(linesManager.currentLine ?: return)
    renderTabLayout(isRelay)
    renderSubTabLayout(LineTag.GROUP)
}
