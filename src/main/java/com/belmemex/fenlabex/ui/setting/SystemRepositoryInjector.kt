/*
 * Supplies a SystemRepository by asking Koin for it in the given component's scope each time it is
 * invoked.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.SystemRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SystemRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SystemRepository> {
    /**
     * A missing definition, or a qualifier with no match, makes Koin's get fail instead of
     * returning null.
     */
    override operator fun invoke(): SystemRepository {
        return thisInject.getKoinScope()
            .get(
                SystemRepository::class,
                qualifier,
                parameters
        )
    }
}
