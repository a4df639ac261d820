/*
 * Forwards each invoke to the wrapped owner producer without adding anything, so every result
 * comes straight from that producer.
 */
package com.belmemex.fenlabex.ui.login.phone

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer()
}
