/*
 * Client-side Binder proxy: it writes the interface token, sends the clash transaction to the
 * remote binder, then passes the returned binder to unwrap as an IClashManager.
 */
package com.github.kr328.clash.service.remote

import android.os.IBinder
import android.os.Parcel

class IRemoteServiceProxy(val remote: IBinder) : IRemoteService {
    override fun clash(): IClashManager {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(IRemoteServiceDelegate.DESCRIPTOR)
            remote.transact(IRemoteServiceDelegate.TRANSACTION_clash, data, reply, 0)
            // Rethrows any exception the remote side wrote into the reply, before the binder is
            // read.
            reply.readException()

            return unwrap(reply.readStrongBinder()!!, IClashManager::class)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
