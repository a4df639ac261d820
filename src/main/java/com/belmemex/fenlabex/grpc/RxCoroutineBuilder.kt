/*
 * Holds a suspend request and a callback that receives its Resource.
 */
package com.belmemex.fenlabex.grpc

class RxCoroutineBuilder<T> {

    var onRequest: (suspend () -> T)? = null

    var callback: ((Resource<T>) -> Unit)? = null

}
