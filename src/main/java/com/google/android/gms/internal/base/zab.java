package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy exposing some methods used by Binder implementations.
 */
public class zab implements IInterface {

    private final IBinder zaa;
    private final String zab;

    protected zab(IBinder binder, String interfaceDescriptor) {
        this.zaa = binder;
        this.zab = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return zaa;
    }

    /**
     * Returns a new Parcel appropriately set up for onTransact requests.
     */
    protected final Parcel c() {
        Parcel parcel = Parcel.obtain();
        // Each request starts with the interface token, which the receiving side checks before it
        // reads any arguments.
        parcel.writeInterfaceToken(zab);
        return parcel;
    }

    /**
     * Transfers ownership of the |request| parcel, so the caller must not recycle it.
     * Sends the given method id as the transaction code.
     *
     * @param request the parcel to handle (usually containing additional parameters).
     * @return the reply parcel (usually containing return values).
     */
    protected final Parcel d(int methodId, Parcel request) throws RemoteException {
        // On success the caller owns the reply and must recycle it. On a RuntimeException the
        // reply is recycled here before the exception is rethrown.
        Parcel reply = Parcel.obtain();
        try {
            zaa.transact(methodId, request, reply, 0);
            // readException rethrows an exception written by the remote side, so remote failures
            // surface here and not as reply data.
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            // The request is recycled on every path, whether the call succeeds or fails.
            request.recycle();
        }
    }

    /**
     * Transfers ownership of the |request| parcel, so the caller must not recycle it.
     * May throw an exception if the binder call throws an exception.
     *
     * @param methodId request operation index.
     * @param request the parcel to handle (containing the RPC arguments).
     * @throws RemoteException if the operation throws an error.
     */
    protected final void e(int methodId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Like d, this sends the given methodId as the transaction code.
            zaa.transact(methodId, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends the request one-way, using the given method id as the transaction code.
     *
     * @param request the arguments of the binder call (transfers ownership).
     */
    protected final void f(int methodId, Parcel request) throws RemoteException {
        try {
            // A one-way call passes no reply parcel and returns without waiting for the remote
            // side, so remote exceptions never reach the caller.
            zaa.transact(methodId, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }

}
