/*
 * Resolves the RouterProxyRepository from the Koin scope bound to callbacks whenever invoked,
 * forwarding qualifier and parameters as given. Whether each call yields the same instance depends
 * on how that definition is registered with Koin.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RouterProxyRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RouterProxyRepository> {
    override fun invoke(): RouterProxyRepository = callbacks.getKoinScope().get(
        RouterProxyRepository::class, qualifier, parameters
    )
}
