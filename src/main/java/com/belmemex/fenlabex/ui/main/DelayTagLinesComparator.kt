/*
 * Orders lines by ascending numeric ping delay.
 */
package com.belmemex.fenlabex.ui.main

import com.fenlabex.common.repo.model.Line

import java.util.Comparator

import kotlin.comparisons.compareValues

// Lines without a ping delay sort last
class DelayTagLinesComparator<T> : Comparator<Line> {
    override fun compare(o1: Line, o2: Line): Int {
        // Non-integer delay text also becomes Int.MAX_VALUE, tying with missing delays at the end.
        val delay1 = o1.pingDelay?.toIntOrNull() ?: Int.MAX_VALUE
        val delay2 = o2.pingDelay?.toIntOrNull() ?: Int.MAX_VALUE
        return compareValues(delay1, delay2)
    }
}
