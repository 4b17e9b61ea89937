/*
 * Lazily creates a Street View panorama fragment delegate once both an Activity and a delegate
 * listener are available. access$3400 and a each store their input and call zza, so whichever
 * arrives last triggers creation. OnStreetViewPanoramaReadyCallbacks registered earlier are held
 * in zzd. After the delegate is reported they are replayed in order through
 * getStreetViewPanoramaAsync and then cleared.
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
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
final class zzao extends DeferredLifecycleHelper<zzan> {
    private final Fragment zzb;
    private final List<OnStreetViewPanoramaReadyCallback> zzd = new ArrayList<>();

    Activity zzc;

    @VisibleForTesting
    zzao(Fragment fragment) {
        this.zzb = fragment;
    }

    /**
     * Records the activity and retries creation in case the listener is already waiting.
     */
    static void access$3400(zzao helper, Activity activity) {
        helper.zzc = activity;
        helper.zza();
    }

    protected OnDelegateCreatedListener<zzan> a;

    @Override
    protected final void a(OnDelegateCreatedListener<zzan> paramOnDelegateCreatedListener) {
        this.a = paramOnDelegateCreatedListener;
        zza();
    }

    public final void zza() {
        // All three conditions must hold. Without an activity or a listener, or once a delegate
        // exists, the call does nothing.
        if ((this.zzc != null) && (this.a != null) && (getDelegate() == null)) {
            try {
                MapsInitializer.initialize(this.zzc);
                // The fragment's own activity, wrapped, is the argument for the remote factory.
                IStreetViewPanoramaFragmentDelegate localIStreetViewPanoramaFragmentDelegate = zzca.zza(this.zzc).zzj(ObjectWrapper.wrap(this.zzc));
                this.a.onDelegateCreated(new zzan(this.zzb, localIStreetViewPanoramaFragmentDelegate));
                // Replays every callback queued before creation, in registration order.
                for (OnStreetViewPanoramaReadyCallback localOnStreetViewPanoramaReadyCallback : this.zzd) {
                    getDelegate().getStreetViewPanoramaAsync(localOnStreetViewPanoramaReadyCallback);
                }
                this.zzd.clear();
            } catch (RemoteException localRemoteException) {
                // Remote failures surface as unchecked RuntimeRemoteException. An unavailable Play
                // services exception is dropped silently and the queue is kept.
                throw new RuntimeRemoteException(localRemoteException);
            } catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {
            }
        }
    }

    /**
     * Routes the callback to the delegate if it exists, otherwise queues it for zza.
     */
    public final void zzb(OnStreetViewPanoramaReadyCallback paramOnStreetViewPanoramaReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().getStreetViewPanoramaAsync(paramOnStreetViewPanoramaReadyCallback);
        } else {
            this.zzd.add(paramOnStreetViewPanoramaReadyCallback);
        }
    }
}
