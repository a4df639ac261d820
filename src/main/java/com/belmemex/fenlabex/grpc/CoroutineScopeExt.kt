/*
 * Runs a request in a coroutine and reports its outcome to a callback as a Resource. The init
 * block configures the builder before launch. The response's code and msg properties are read by
 * reflection, and only code 0 counts as success. Anything thrown inside the coroutine reaches the
 * handler, which maps it to a local Error.
 */
package com.belmemex.fenlabex.grpc

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import timber.log.Timber

fun <T> CoroutineScope.rxLaunch(init: RxCoroutineBuilder<T>.() -> Unit) {
    val rxCoroutineBuilder = RxCoroutineBuilder<T>()
    rxCoroutineBuilder.init()
    // If the callback itself throws in the success path, this handler calls it a second time with
    // an error.
    val exception = CoroutineExceptionHandler { _, throwable ->
        rxCoroutineBuilder.callback?.invoke(Resource.error(Error.getLocal(throwable)))
    }

    launch(exception) {
        val invoke = rxCoroutineBuilder.onRequest?.invoke()
        // A null response, or an unset onRequest, sends nothing to the callback.
        invoke?.let {
            // A missing code property defaults to -1, so the result goes to the error branch.
            val code = getFieldValue<Any, Int>(it, "code") ?: -1
            val msg = getFieldValue<Any, String>(it, "msg") ?: ""
            Timber.tag("testGrpc").d("code:$code msg:$msg")
            if (code == 0) {
                rxCoroutineBuilder.callback?.invoke(Resource.success(invoke))
            } else {
                rxCoroutineBuilder.callback?.invoke(Resource.error(code, Error.LOCAL_UNKNOWN))
            }
        }
    }
}

// Reads a member property by name via reflection; null when it is missing or unset.
fun <T : Any, R> getFieldValue(instance: T, fieldName: String): R? {
    val property = instance::class.memberProperties.firstOrNull { it.name == fieldName }
    property?.let {
        it.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return it.getter.call(instance) as? R
    }
    return null
}
