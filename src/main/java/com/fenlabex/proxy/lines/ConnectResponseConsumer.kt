/*
 * Checks a connect API result. If it holds a usable ConnectResponse, the response is cached on the
 * manager and the connection is launched in the activity's lifecycle scope. Each rejected case
 * returns early and hands an error resource to the callback: a failed resource is passed on as it
 * is, and wrong data or a missing config becomes a local-unknown error with its own message.
 */
package com.fenlabex.proxy.lines

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.fenlabex.common.R
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.launch

import timber.log.Timber

class ConnectResponseConsumer(
    private val errorCallback: (Resource<*>) -> Unit,
    private val manager: LinesManager,
    private val isAutoLine: Boolean,
    private val activity: FragmentActivity,
    private val tipOpenVPN: (Int) -> Unit
) : Consumer<Resource<out ApiResult>> {
    override fun accept(resource: Resource<out ApiResult>) {
        if (!resource.success) {
            errorCallback.invoke(resource)
            return
        }

        if (resource.data !is ConnectResponse) {
            errorCallback.invoke(Resource.error<Nothing>(Error.LOCAL_UNKNOWN, manager.context.getString(R.string.error_unknown_server_error)))
            return
        }

        val response = resource.data as? ConnectResponse
        if (response == null) {
            errorCallback.invoke(Resource.error<Nothing>(Error.LOCAL_UNKNOWN, manager.context.getString(R.string.error_unknown_server_error)))
            return
        }

        // When isAutoLine is false the response must carry a config, but for the auto line a null
        // config is accepted.
        if (!isAutoLine && response.config == null) {
            errorCallback.invoke(Resource.error<Nothing>(Error.LOCAL_UNKNOWN, manager.context.getString(R.string.error_no_line_config)))
            return
        }

        // The response is cached before the coroutine is launched, so the manager already holds it
        // when the launch block runs.
        manager.cachedConnectResponse = response

        Timber.Forest.tag("testCheckAndConnect").d("activity:" + activity)
        // Because the launch is tied to the activity's lifecycle scope, the connect work is
        // cancelled if that activity is destroyed.
        activity.lifecycleScope.launch {
            ConnectLaunchBlock(manager, response, isAutoLine, activity, tipOpenVPN, errorCallback).invoke()
        }
    }
}
