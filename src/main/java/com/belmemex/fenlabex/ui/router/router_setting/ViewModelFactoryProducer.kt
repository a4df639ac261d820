package com.belmemex.fenlabex.ui.router.router_setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 优先使用owner默认的Factory，没有时使用Fragment的默认Factory
 * */
internal fun Fragment.viewModelFactoryProducer(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory = {
    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
}
