/*
 * Lazily creates a map view delegate for a container view from a Context and optional
 * GoogleMapOptions. Creation has no activity step here, so the first call to a can build the
 * delegate at once. OnMapReadyCallbacks registered before the delegate exists collect in zze.
 * After creation they are passed to getMapAsync in arrival order and the list is cleared, so none
 * is delivered twice.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
final class zzah extends DeferredLifecycleHelper<zzag> {
    private final ViewGroup zzb;

    private final Context zzc;

    @Nullable
    private final GoogleMapOptions zzd;

    private final List<OnMapReadyCallback> zze = new ArrayList<>();

    @VisibleForTesting
    zzah(ViewGroup paramViewGroup, Context paramContext, @Nullable GoogleMapOptions paramGoogleMapOptions) {
        this.zzb = paramViewGroup;
        this.zzc = paramContext;
        this.zzd = paramGoogleMapOptions;
    }

    protected OnDelegateCreatedListener<zzag> a;

    @Override
    protected final void a(OnDelegateCreatedListener<zzag> paramOnDelegateCreatedListener) {
        this.a = paramOnDelegateCreatedListener;
        zza();
    }

    public final void zza() {
        // Runs only after a listener is set and only while no delegate exists, so repeated calls
        // after success do nothing.
        if ((this.a != null) && (getDelegate() == null)) {
            try {
                MapsInitializer.initialize(this.zzc);
                // zzd may be null and is passed through unchanged to the delegate factory.
                IMapViewDelegate localIMapViewDelegate = zzca.zza(this.zzc).zze(ObjectWrapper.wrap(this.zzc), this.zzd);
                // On a null delegate nothing is reported and zze keeps its callbacks for a later
                // attempt.
                if (localIMapViewDelegate == null) {
                    return;
                }
                this.a.onDelegateCreated(new zzag(this.zzb, localIMapViewDelegate));
                for (OnMapReadyCallback localOnMapReadyCallback : this.zze) {
                    getDelegate().getMapAsync(localOnMapReadyCallback);
                }
                this.zze.clear();
            } catch (RemoteException localRemoteException) {
                // A RemoteException is rethrown unchecked. An unavailable Play services exception
                // is swallowed, which leaves zze queued and getDelegate still null.
                throw new RuntimeRemoteException(localRemoteException);
            } catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {
            }
        }
    }

    /**
     * Before creation the callback is queued. Afterwards it is forwarded immediately, so order is
     * kept across the switch.
     */
    public final void zzb(OnMapReadyCallback paramOnMapReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().getMapAsync(paramOnMapReadyCallback);
        } else {
            this.zze.add(paramOnMapReadyCallback);
        }
    }
}
