/*
 * Forwards to the wrapped producer, which emailLoginViewModels wraps in lazy so that it runs once.
 */
package com.belmemex.fenlabex.ui.login.email

import androidx.lifecycle.ViewModelStoreOwner

class EmailLoginOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
