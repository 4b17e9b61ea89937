/*
 * Builds a map fragment delegate lazily, once both an Activity and a delegate listener are known.
 * Either access$3400 or a may arrive first, because each stores its value and then calls zza,
 * which acts only when both are present and no delegate exists yet. OnMapReadyCallbacks that
 * arrive before the delegate are queued in zzd, then replayed in order and cleared once it is
 * created.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
final class zzae extends DeferredLifecycleHelper<zzad> {
    private final Fragment zzb;
    private final List<OnMapReadyCallback> zzd = new ArrayList<>();
    Activity zzc;

    @VisibleForTesting
    zzae(Fragment fragment) {
        this.zzb = fragment;
    }

    /**
     * Stores the activity and retries creation, which covers the case where the listener was
     * registered before the activity.
     */
    static void access$3400(zzae helper, Activity activity) {
        helper.zzc = activity;
        helper.zza();
    }

    protected OnDelegateCreatedListener<zzad> a;

    @Override
    protected final void a(OnDelegateCreatedListener<zzad> paramOnDelegateCreatedListener) {
        this.a = paramOnDelegateCreatedListener;
        zza();
    }

    public final void zza() {
        // Creation needs both the activity and the listener, and is skipped once getDelegate
        // already returns a delegate.
        if ((this.zzc != null) && (this.a != null) && (getDelegate() == null)) {
            try {
                MapsInitializer.initialize(this.zzc);
                IMapFragmentDelegate localIMapFragmentDelegate = zzca.zza(this.zzc).zzd(ObjectWrapper.wrap(this.zzc));
                // A null delegate leaves zzd untouched, so the queued callbacks wait for a later
                // zza call.
                if (localIMapFragmentDelegate == null) {
                    return;
                }
                this.a.onDelegateCreated(new zzad(this.zzb, localIMapFragmentDelegate));
                for (OnMapReadyCallback localOnMapReadyCallback : this.zzd) {
                    getDelegate().getMapAsync(localOnMapReadyCallback);
                }
                this.zzd.clear();
            } catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {
                return;
            } catch (RemoteException localRemoteException) {
                throw new RuntimeRemoteException(localRemoteException);
            }
        }
    }

    /**
     * Callbacks go straight to the delegate if it exists, otherwise they wait in zzd for zza.
     */
    public final void zzb(OnMapReadyCallback paramOnMapReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().getMapAsync(paramOnMapReadyCallback);
        } else {
            this.zzd.add(paramOnMapReadyCallback);
        }
    }
}
