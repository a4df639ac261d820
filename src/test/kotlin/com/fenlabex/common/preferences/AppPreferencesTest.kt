/*
 * Writes login and start-up values through one AppPreferences and reads them through a second
 * instance on the same context. A value therefore passes only if it went to the persistent store
 * rather than staying in a field of the first object. The token is the type and the value joined
 * by a space, so "JWT" and "abc" read back as "JWT abc".
 */
package com.fenlabex.common.preferences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preference forms that start-up and login use, read back through a second instance on the same store. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loginStateSurvivesInTheStore() {
        // A fresh store has no token.
        val preferences = AppPreferences(context)
        assertNull(preferences.token)
        preferences.setTokenType("JWT")
        preferences.setToken("abc")
        preferences.setUserId(42)
        preferences.deviceLogin = false
        preferences.agreePrivacy = true
        preferences.recentSelectedLineIdList = listOf(3, 1)

        val again = AppPreferences(context)
        assertEquals("JWT abc", again.token)
        assertEquals(42, again.userId)
        // Some values are written and read under different property names: deviceLogin is read
        // back as isDeviceLogin, and agreePrivacy as isAgreePrivacy.
        assertFalse(again.isDeviceLogin)
        assertTrue(again.isAgreePrivacy)
        // The list keeps the order it was stored in rather than being sorted.
        assertEquals(listOf(3, 1), again.recentSelectedLineIdList)

        // Setting the token to null removes it from the store, so a new instance reads null as
        // well.
        again.token = null
        assertNull(AppPreferences(context).token)
    }
}
