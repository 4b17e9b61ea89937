/*
 * Accepts incoming binder transactions for one fixed callback interface, checks them and forwards
 * them to a. The constructor attaches this object under that descriptor, so asBinder returns the
 * object itself and onTransact can verify the token on each ordinary call.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {

    protected zzb(String interfaceDescriptor) {
        attachInterface(this, "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
    }

    /**
     * Actual callback dispatch to registered functions.
     */
    protected boolean a(int methodId, Parcel request, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int methodId, Parcel request, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff go to Binder's own handling first, and only codes it does not claim
        // reach a; lower codes must carry this interface's token.
        if (methodId > 0xffffff) {
            if (super.onTransact(methodId, request, reply, flags)) {
                return true;
            }
        } else {
            request.enforceInterface(getInterfaceDescriptor());
        }
        return a(methodId, request, reply, flags);
    }

}
