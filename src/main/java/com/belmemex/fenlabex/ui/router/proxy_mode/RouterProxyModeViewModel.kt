/*
 * Keeps a reference to the proxy-mode fragment and adds no state or behavior of its own.
 */
package com.belmemex.fenlabex.ui.router.proxy_mode

import com.belmemex.fenlabex.common.base.BaseViewModel

class RouterProxyModeViewModel(
    val fragment: RouterProxyModeFragment
) : BaseViewModel() {

}
