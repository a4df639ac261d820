/*
 * Runs a delayed connection check in a lifecycle scope and records each result with the managers
 * reached through withAction. A VPN-check result goes to both the log manager and the info
 * manager's HTTP check info. A to-proxy result goes only to the log manager, and a DNS result only
 * to the info manager. The finish callback runs after all results are handled.
 */
package com.belmemex.fenlabex.ui.home.home

import androidx.lifecycle.LifecycleCoroutineScope
import com.fenlabex.common.connection_check.ConnectionCheckManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

interface CheckConnectionAction : HomeAction {

    /**
     * The returned Job runs in lifecycleScope, so cancelling it or destroying the lifecycle during
     * the one-second delay skips both the check and checkFinishCb.
     */
    fun checkConnection(
        lifecycleScope: LifecycleCoroutineScope,
        checkFinishCb: suspend () -> Unit?
    ): Job = withAction {
        lifecycleScope.launch {
            delay(1000)
            // run the connection check and apply each result
            connectionCheckManager.check().forEach { checkResult ->
                when (checkResult?.checkType) {
                    ConnectionCheckManager.CheckType.CHECK_FOR_VPN -> {
                        Timber.d("CHECK_FOR_VPN checkResult: $checkResult")
                        connectionLogManager.setCheckVpnInfo(
                            checkResult.success,
                            checkResult.msg,
                            checkResult.dns,
                            checkResult.checkTime
                        )
                        connectionInfoManager.setHttpCheckInfo(
                            checkResult.success,
                            checkResult.checkTime
                        )
                    }
                    ConnectionCheckManager.CheckType.CHECK_FOR_TO_PROXY -> {
                        Timber.d("CHECK_FOR_TO_PROXY checkResult: $checkResult")
                        connectionLogManager.setCheckToProxy(
                            checkResult.success,
                            checkResult.msg,
                            checkResult.checkTime
                        )
                    }

                    ConnectionCheckManager.CheckType.CHECK_DNS -> {
                        Timber.d("CHECK_DNS checkResult: $checkResult")
                        connectionInfoManager.setDnsCheckInfo(
                            checkResult.success,
                            checkResult.checkTime
                        )
                    }
                    else -> {}
                }
            }
            // Reached only if check() and every manager call return normally, so an exception
            // there skips the callback.
            checkFinishCb.invoke()
        }
    }
}
