/*
 * Adapts a ViewModelStoreOwner producer into a function type. Each call runs the wrapped producer
 * again, with no caching.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.lifecycle.ViewModelStoreOwner

/**
 *  @Description viewModel的owner
 */
class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
