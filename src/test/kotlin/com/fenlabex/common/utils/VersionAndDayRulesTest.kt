/*
 * Pins the version comparison in both its two-argument and receiver forms, the end-of-today check
 * against tomorrow's midnight, and the symbol filter for search text. Each test calls the
 * functions directly with fixed inputs.
 */
package com.fenlabex.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionAndDayRulesTest {
    @Test
    fun versionsCompareNumericallyPartByPart() {
        assertTrue(isVersionGreaterOrEqual("1.1.7.0", "1.1.7.0"))
        // Each part is compared as a number: 10 > 9, whereas a text comparison would put "10"
        // before "9".
        assertTrue(isVersionGreaterOrEqual("1.1.10.0", "1.1.9.0"))
        assertFalse(isVersionGreaterOrEqual("1.1.6.9", "1.1.7.0"))
        assertTrue(isVersionGreaterOrEqual("2.0", "1.1.7.0"))
    }

    @Test
    fun missingPartsCountAsZeroAndSuffixesAreIgnored() {
        assertTrue(isVersionGreaterOrEqual("1.1.7", "1.1.7.0"))
        assertFalse(isVersionGreaterOrEqual("1.1.7", "1.1.7.1"))
        assertTrue(isVersionGreaterOrEqual("v1.1.7.0-beta", "1.1.7.0"))
        assertFalse(isVersionGreaterOrEqual("", "1.1.7.0"))
    }

    @Test
    fun receiverFormAgreesWithTheTwoArgumentForm() {
        assertTrue("1.2.0.0".isVersionGreaterOrEqual("1.1.7.0"))
        assertFalse("1.1.0.0".isVersionGreaterOrEqual("1.1.7.0"))
    }

    @Test
    fun todayEndsJustBeforeTomorrowsMidnight() {
        val midnight = getTomorrowZeroTime()
        assertTrue(isToday(midnight - 1))
        assertFalse(isToday(midnight))
    }

    @Test
    fun searchTextLosesOnlyTheSpecialSymbols() {
        // The parentheses and the plus sign are dropped, while letters, digits and spaces stay.
        assertEquals("South Africa 27", "South Africa (+27)".stringFilter())
    }
}
