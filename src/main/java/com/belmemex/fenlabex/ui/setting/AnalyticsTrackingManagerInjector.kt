/*
 * Resolves an AnalyticsTrackingManager from Koin each time it is invoked, so it can serve as the
 * initializer of a lazy property. The qualifier and parameters pass unchanged to Koin.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AnalyticsTrackingManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AnalyticsTrackingManager> {
    /**
     * The lookup uses the scope Koin links to thisInject, and it fails if no matching definition
     * is found there.
     */
    override operator fun invoke(): AnalyticsTrackingManager {
        return thisInject.getKoinScope()
            .get(
                AnalyticsTrackingManager::class,
                qualifier,
                parameters
        )
    }
}
