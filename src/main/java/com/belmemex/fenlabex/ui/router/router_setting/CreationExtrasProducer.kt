package com.belmemex.fenlabex.ui.router.router_setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用extrasProducer，其次owner默认的CreationExtras，都没有时为Empty
 * */
internal fun creationExtrasProducer(
        extrasProducer: (() -> CreationExtras?)?,
        owner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras = {
    extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
