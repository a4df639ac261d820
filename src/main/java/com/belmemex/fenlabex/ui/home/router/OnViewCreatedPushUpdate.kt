/*
 * Suspends while the repository pushes a router-info update command.
 */
package com.belmemex.fenlabex.ui.home.router

suspend fun onViewCreatedPushUpdate(fragment: RouterFragment) {
    fragment.routerProxyRepository.pushCMDToUpdateRouterInfo()
}
