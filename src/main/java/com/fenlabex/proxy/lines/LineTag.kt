package com.fenlabex.proxy.lines

/** The tabs of the line panel: by location group, by delay, recommended, recently used. */
enum class LineTag {
    GROUP, DELAY, GOOD, RECENT
}
