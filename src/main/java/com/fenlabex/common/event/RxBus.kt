package com.fenlabex.common.event

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

object RxBus {

    private val TAG = javaClass.simpleName

    /**
     * Keyed by the owner object, so each owner's subscriptions can be cleared together in
     * unRegister; a plain HashMap, not synchronized.
     */
    private val disposablesMap: HashMap<Any, CompositeDisposable> by lazy {
        HashMap<Any, CompositeDisposable>()
    }

    /**
     * A ReplaySubject replays every event ever sent to each new subscriber, so late observers
     * still receive earlier events.
     */
    var rxBus: Subject<Any> =
        ReplaySubject.create<Any>().toSerialized()

    /**
     * add reverse BackPressure option later if needed
     */
    fun send(event: Any) {
        // The subject is serialized, so onNext may be called from several threads without breaking
        // the stream's ordering contract.
        rxBus.onNext(event)
    }

    /**
     * Observe for subclass
     */
    inline fun <reified T : Any> observe(): Observable<T> {
        // Matches by runtime type, so observing a supertype also delivers events of its
        // subclasses.
        return rxBus.ofType(T::class.java)
    }

    fun unRegister(disposable: Any) {
        val compositeDisposable = disposablesMap[disposable]
        if (compositeDisposable == null) {
            Log.w(TAG, "Trying to unregister subscriber that wasn't registered")
        } else {
            // Unsubscribe for every subscription
            compositeDisposable.clear()
            // Removing the entry makes isRegistered false again and lets the owner be registered
            // afresh later.
            disposablesMap.remove(disposable)
        }
    }

    /**
     * Register a subscriber
     *
     * @param disposable Subscriber to be registered
     * @param composite Subscription subscribed to the Event Bus
     */
    internal fun register(disposable: Any, composite: Disposable, tag: String? = null) {
        val compositeDisposable =
            disposablesMap[disposable] ?: CompositeDisposable()
        val isSuccess = compositeDisposable.add(composite)
        Timber.tag("testGift").d("tag:$tag register rxbus isSuccess:$isSuccess ")

        disposablesMap[disposable] = compositeDisposable
    }

    /**
     * Check if an object is currently registered
     *
     * @param disposable Subscriber to check
     * @return Result if subscriber is registered or not
     */
    fun isRegistered(disposable: Any): Boolean {
        return disposablesMap[disposable] != null
    }

    fun resetBus(){
        Timber.tag("testGift").d("resetbus=$rxBus")
        // Only later observe calls see the new subject; existing subscriptions keep listening to
        // the old one and stop receiving new events.
        rxBus = ReplaySubject.create<Any>().toSerialized()
    }
}
