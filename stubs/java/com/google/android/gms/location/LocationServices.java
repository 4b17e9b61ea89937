/*
 * Stand-in of play-services-location's LocationServices. The fused location service is a part of
 * Google Play services, which isn't here: API names it for GoogleApiClient (which can't connect
 * to it), and SettingsApi answers from the device's own LocationManager: SUCCESS when a provider
 * is on, else RESOLUTION_REQUIRED.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class LocationServices {
    private LocationServices() {
    }

    private static final Api.ClientKey<Api.Client> KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, KEY);

    public static final SettingsApi SettingsApi = (client, request) -> {
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LocationSettingsResult result = new LocationSettingsResult(new Status(on ? CommonStatusCodes.SUCCESS : CommonStatusCodes.RESOLUTION_REQUIRED));
        return new PendingResult<LocationSettingsResult>() {
            @NonNull @Override public LocationSettingsResult await() { return result; }
            @NonNull @Override public LocationSettingsResult await(long time, @NonNull TimeUnit unit) { return result; }
            @Override public void cancel() { }
            @Override public boolean isCanceled() { return false; }
            @Override public void setResultCallback(@NonNull ResultCallback<? super LocationSettingsResult> callback) { callback.onResult(result); }
            @Override public void setResultCallback(@NonNull ResultCallback<? super LocationSettingsResult> callback, long time, @NonNull TimeUnit unit) { callback.onResult(result); }
        };
    };
}
