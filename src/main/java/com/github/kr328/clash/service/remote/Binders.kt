/*
 * Carries IRemoteService and IClashManager calls over Binder, using a descriptor and fixed
 * transaction codes for each interface. The Binder subclasses decode a Parcel, call the
 * implementation and write the reply, and IClashManagerProxy does the reverse on the caller's
 * side. Both sides must agree on codes, argument order and descriptors.
 */
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import kotlin.reflect.KClass

/*
 * Hand-written binder glue for IRemoteService and IClashManager (the project has no .aidl files).
 * wrap() gives the service side a Binder that serves an implementation; unwrap() gives the caller
 * the implementation itself when the binder lives in its own process, else a proxy that
 * transacts with it.
 */

object IRemoteServiceDelegate {
    const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IRemoteService"
    /**
     * The one call of IRemoteService; its reply is a binder for the clash manager.
     */
    const val TRANSACTION_clash = IBinder.FIRST_CALL_TRANSACTION
}

object IClashManagerDelegate {
    const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IClashManager"
    /**
     * Codes must stay consecutive: ClashManagerBinder accepts only the range up to
     * TRANSACTION_setLogObserver, so a new call goes after it and the range end moves with it.
     */
    const val TRANSACTION_queryProxyGroup = IBinder.FIRST_CALL_TRANSACTION
    const val TRANSACTION_queryCurrentMaxDownloading = IBinder.FIRST_CALL_TRANSACTION + 1
    const val TRANSACTION_getLoadData = IBinder.FIRST_CALL_TRANSACTION + 2
    const val TRANSACTION_setLoadData = IBinder.FIRST_CALL_TRANSACTION + 3
    const val TRANSACTION_setLogObserver = IBinder.FIRST_CALL_TRANSACTION + 4
}

private class RemoteServiceBinder(val impl: IRemoteService) : Binder(), IInterface {
    init {
        // Lets queryLocalInterface find this object when the caller is in the same process.
        attachInterface(this, IRemoteServiceDelegate.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != IRemoteServiceDelegate.TRANSACTION_clash) return super.onTransact(code, data, reply, flags)
        // Throws SecurityException when the caller wrote another interface token.
        data.enforceInterface(IRemoteServiceDelegate.DESCRIPTOR)
        val clash = impl.clash()
        reply?.writeNoException()
        // A manager that already is a binder, such as one from IClashManager.wrap(), is sent as it
        // is; any other is wrapped first.
        reply?.writeStrongBinder((clash as? IInterface)?.asBinder() ?: ClashManagerBinder(clash))
        return true
    }
}

/**
 * Delegates IClashManager to impl, so in-process callers that unwrap get this object and call
 * straight through without a Parcel.
 */
private class ClashManagerBinder(val impl: IClashManager) : Binder(), IInterface, IClashManager by impl {
    init {
        attachInterface(this, IClashManagerDelegate.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Other codes, including the framework's own, get Binder's default handling.
        if (code !in IClashManagerDelegate.TRANSACTION_queryProxyGroup..IClashManagerDelegate.TRANSACTION_setLogObserver) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(IClashManagerDelegate.DESCRIPTOR)
        when (code) {
            IClashManagerDelegate.TRANSACTION_queryProxyGroup -> {
                // A null name reads as an empty string; the int must be a valid ProxySort ordinal,
                // as the proxy writes it.
                val group = impl.queryProxyGroup(data.readString() ?: "", ProxySort.values()[data.readInt()])
                reply?.writeNoException()
                // Written with flags 0; the proxy reads it back with ProxyGroup's class loader.
                reply?.writeParcelable(group, 0)
            }
            IClashManagerDelegate.TRANSACTION_queryCurrentMaxDownloading -> {
                val value = impl.queryCurrentMaxDownloading()
                reply?.writeNoException()
                reply?.writeLong(value)
            }
            IClashManagerDelegate.TRANSACTION_getLoadData -> {
                val value = impl.loadData
                reply?.writeNoException()
                reply?.writeString(value)
            }
            IClashManagerDelegate.TRANSACTION_setLoadData -> {
                impl.loadData = data.readString()
                reply?.writeNoException()
            }
            IClashManagerDelegate.TRANSACTION_setLogObserver -> {
                // Only clearing crosses processes; an observer is a local object.
                impl.setLogObserver(null)
                reply?.writeNoException()
            }
        }
        return true
    }
}

private class IClashManagerProxy(private val remote: IBinder) : IClashManager {
    /**
     * Writes the token and makes a synchronous call (flags 0); any exception the remote side wrote
     * is rethrown before the result is read, and both parcels are always recycled.
     */
    private inline fun <T> transact(code: Int, write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(IClashManagerDelegate.DESCRIPTOR)
            write(data)
            remote.transact(code, data, reply, 0)
            reply.readException()
            return read(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup =
        transact(IClashManagerDelegate.TRANSACTION_queryProxyGroup, {
            it.writeString(name)
            it.writeInt(proxySort.ordinal)
        }) {
            // The service side always writes a group for this code, hence the non-null assertion.
            @Suppress("DEPRECATION")
            it.readParcelable<ProxyGroup>(ProxyGroup::class.java.classLoader)!!
        }

    override fun queryCurrentMaxDownloading(): Long =
        transact(IClashManagerDelegate.TRANSACTION_queryCurrentMaxDownloading, {}) { it.readLong() }

    /**
     * A null value crosses as a null string and reads back as null.
     */
    override var loadData: String?
        get() = transact(IClashManagerDelegate.TRANSACTION_getLoadData, {}) { it.readString() }
        set(value) = transact(IClashManagerDelegate.TRANSACTION_setLoadData, { it.writeString(value) }) {}

    override fun setLogObserver(observer: ILogObserver?) {
        // Fails on the caller's side, before any transaction, when an observer is passed; only
        // clearing is sent.
        require(observer == null) { "a log observer can't be passed to another process" }
        transact(IClashManagerDelegate.TRANSACTION_setLogObserver, {}) {}
    }
}

/** The binder RemoteService returns from onBind. */
fun IRemoteService.wrap(): IBinder = RemoteServiceBinder(this)

/** The manager as a binder-backed object, to be handed out by IRemoteService.clash(). */
fun IClashManager.wrap(): IClashManager = this as? ClashManagerBinder ?: ClashManagerBinder(this)

@Suppress("UNCHECKED_CAST")
fun <T : Any> unwrap(binder: IBinder, type: KClass<T>): T {
    // In the same process, the local interface is the service's own object and is returned
    // directly; in another process, the caller gets a proxy that transacts with the binder.
    return when (type) {
        IRemoteService::class -> {
            (binder.queryLocalInterface(IRemoteServiceDelegate.DESCRIPTOR) as? RemoteServiceBinder)?.impl
                ?: IRemoteServiceProxy(binder)
        }
        IClashManager::class -> {
            (binder.queryLocalInterface(IClashManagerDelegate.DESCRIPTOR) as? ClashManagerBinder)
                ?: IClashManagerProxy(binder)
        }
        else -> throw IllegalArgumentException("no binder glue for $type")
    } as T
}
