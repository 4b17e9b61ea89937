package com.google.android.gms.internal.firebase_dynamic_links;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A utility for making binder calls into the IDynamicLinksService.
 */
public class zza implements IInterface {

    private final IBinder zza;
    private final String zzb;

    protected zza(IBinder binder, String interfaceDescriptor) {
        this.zza = binder;
        this.zzb = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public final IBinder asBinder() {
        return zza;
    }

    /**
     * Returns a new Parcel appropriately set up for onTransact requests.
     */
    protected final Parcel c() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(zzb);
        return parcel;
    }

    /**
     * @param methodId the binder method to call.
     * @param data the arguments of the binder call (transfers ownership).
     */
    protected final void d(int methodId, Parcel data) throws RemoteException {
        // Both parcels are recycled on every path, so no reply data outlives this call. It fits
        // only methods that return nothing.
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(methodId, data, reply, 0);
            // A remote exception written into the reply is rethrown here.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
