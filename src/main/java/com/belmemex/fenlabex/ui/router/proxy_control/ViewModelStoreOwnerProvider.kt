/*
 * Calls ownerProducer on every invoke and returns its result without caching it.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
