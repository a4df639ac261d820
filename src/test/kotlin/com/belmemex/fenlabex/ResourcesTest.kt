/*
 * Checks under Robolectric that the resource ids compiled into the R classes of the app and its
 * linked modules are the ones the app's resource table gives for the same names. The first test
 * spot-checks one string and one style. The second walks every nested R type by reflection and
 * compares each field that resolves by name, counting the matches so that the run cannot pass
 * without comparing anything.
 */
package com.belmemex.fenlabex

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun appResourceResolvesThroughItsRJavaId() {
        assertEquals("Fenlabex", context.getString(R.string.app_name))
        assertEquals("AppThem", context.resources.getResourceEntryName(R.style.AppThem))
    }

    /** Every resource that the linked resources define sits at the id that its hand-kept R.java gives it. */
    @Test
    fun everyDefinedResourceKeepsItsRJavaId() {
        val rClasses = listOf(
            "com.belmemex.fenlabex", "com.fenlabex.common", "com.fenlabex.base_mobile", "com.fenlabex.proxy",
            "com.fenlabex.fob_ads_lib", "com.tordevio.update", "com.github.kr328.clash.service",
            "com.github.kr328.clash.core",
        ).map { Class.forName("$it.R") }
        var pinned = 0
        for (type in rClasses.flatMap { it.declaredClasses.toList() }) {
            // R.styleable is left out: it holds int arrays and attribute indexes rather than
            // resource ids, and getInt on an array field would throw.
            if (type.simpleName == "styleable") continue
            for (field in type.declaredFields) {
                val found = context.resources.getIdentifier(field.name, type.simpleName, context.packageName)
                // A 0 from getIdentifier means no resource of that type and name exists in the app
                // package, so the field is skipped rather than failed.
                if (found == 0) continue
                assertEquals("${type.simpleName}/${field.name}", field.getInt(null), found)
                pinned++
            }
        }
        // Without this the test would pass even when every lookup returned 0.
        assertTrue(pinned > 0)
    }
}
