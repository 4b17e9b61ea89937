/*
 * Drives the main map screen: it loads marker and address data over HTTP, sends push settings, and
 * finds the device location for the map. Finding the location starts in onClick on the location
 * button, which asks for location permissions and, once they are granted, runs doLocation. With
 * GPS on, doLocation reads the last known GPS and network fixes, picks the better one and moves
 * the map there. With GPS off, it connects a Google API client whose onConnected checks the
 * location settings, and onResult asks the view to show a resolution dialog. attachView must be
 * called first, since doLocation and getLocation use the LocationManager it supplies.
 */
package com.nornetro.dukkubitwo.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.http.response.ResponseCenterAddressNaver;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter implements MainContract.Presenter, View.OnClickListener,
                                    GoogleApiClient.ConnectionCallbacks, ResultCallback<LocationSettingsResult>, LocationListener {
    private LocationManager locationManager;
    /**
     * Rebuilt on each requestLocation call; disconnectGoogleClient disconnects it only while it is
     * connected.
     */
    GoogleApiClient googleApiClient;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;
    /**
     * Built in requestLocation and read by onConnected for the settings check, so it must be set
     * before that callback runs.
     */
    LocationRequest locationRequest;
    /**
     * Written by getLocation and read by doLocation; it keeps its previous value when getLocation
     * throws before assigning it.
     */
    Location currentLocation;

    private MainContract.View view;
    /**
     * Holds only the latest marker request; doLoadMarkerData clears it first so that older
     * responses are dropped.
     */
    private CompositeDisposable markerdataDisposable = new CompositeDisposable();

    public static final int REQUEST_CHECK_SETTINGS = 100;
    private final static long MIN_DISTANCE_GPS_DATA_UPDATE = 10L; // 10m
    private final static long MIN_TIME_UPDATE = 1000 * 5; // 5 seconds

    /**
     * Chooses between a new fix and the current best. When one fix is missing the other is
     * returned, and null is returned when both are missing. A fix more than a minute newer or
     * older wins or loses on age alone; otherwise accuracy decides, and since getAccuracy is a
     * radius, smaller is better.
     */
    private Location getBetterLocation(Location location, Location currentBestLocation) {
        if (null == location && null == currentBestLocation) {
            return null;
        }

        if (null == currentBestLocation) {
            return location;
        }

        if (null == location) {
            return currentBestLocation;
        }

        // Compare by age (one minute is significant)
        long age = location.getTime() - currentBestLocation.getTime();
        // Example: fixes taken at 100000 ms and 30000 ms give an age of 70000, which is over
        // 60000, so the new fix wins whatever its accuracy.
        boolean isSignificantlyNewer = age > 60000L;
        boolean isSignificantlyOlder = age < -60000L;
        boolean isNewer = age > 0;

        if(isSignificantlyNewer) {
            return location;
        }

        if(isSignificantlyOlder) {
            return currentBestLocation;
        }

        // Compare by accuracy
        final int MIN_ACCURACY_DELTA = 200;
        // The cast drops the fraction, so a difference of 0.6 m becomes 0 and counts as neither
        // more nor less accurate.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isAlot200MeterAccurate = accuracyDelta > MIN_ACCURACY_DELTA;

        boolean isSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        // Example with an age of 20000 ms: new accuracy 15 against 40 gives a delta of -25, and
        // the new fix wins. 60 against 40 gives 20, which is not above 200, so the new fix wins
        // only when it comes from the same provider. 300 against 40 gives 260, and the older fix
        // stays.
        if (isMoreAccurate) {
            return location;
        } else if (isNewer && !isLessAccurate) {
            return location;
        } else if (isNewer && !isAlot200MeterAccurate && isSameProvider) {
            return location;
        }

        return currentBestLocation;
    }

    /**
     * Starts the settings check used when GPS is off. Any earlier client is disconnected, a new
     * one is connected with this presenter as its callback, and onConnected then checks the
     * settings against the request built here.
     */
    private void requestLocation() {
        if(googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(NornetroApplication.getGlobalApplicationContext()).addApi(LocationServices.API).addConnectionCallbacks(this).build();
        googleApiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for high-accuracy updates every 30 seconds, accepting them as often as every 5
        // seconds.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
    }

    @Override
    public void attachView(MainContract.View view, LocationManager locationManager) {
        this.view = view;
        this.locationManager = locationManager;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Checks whether two providers are the same.
     *
     * @param provider1 A provider provided by the LocationManager.
     * @param provider2 Another provider
     * @return True if the providers are the same.
     */
    boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same; a null and a non-null provider do not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    @Override
    public void disconnectGoogleClient() {
        // Each step has its own try, so a failure in the first step does not skip the second;
        // removing updates undoes the registrations made in getLocation.
        try {
            if(googleApiClient != null && googleApiClient.isConnected()) {
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            MDEBUG.e("Exception" + e);
        }

        try {
            if(locationManager != null)
                locationManager.removeUpdates(this);
        } catch (Exception e) {
            MDEBUG.e("Exception" + e);
        }
    }

    @Override
    public void doGetCenterAddressNaver(double longitude, double latitude) {
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        requestApi.requestGetCenterAddressNaver(longitude, latitude).enqueue(new Callback<ResponseCenterAddressNaver>() {
            @Override
            public void onResponse(Call<ResponseCenterAddressNaver> call, Response<ResponseCenterAddressNaver> response) {
                // Only a 200 response reaches the view, and its body may be null; other codes and
                // transport failures are ignored.
                if(response != null && response.code() == 200) {
                    ResponseCenterAddressNaver responseCenterAddressNaver = response.body();

                    if(view != null) {
                        view.responseCenterAddressNaver(responseCenterAddressNaver);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCenterAddressNaver> call, Throwable t) {

            }
        });
    }

    @Override
    public void doLoadMarkerData(JsonObject params) {
        MDEBUG.d("params : " + params);

        // Disposing the previous subscription first means only the most recent request can deliver
        // markers to the view.
        markerdataDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the view is updated.
        markerdataDisposable.add(requestApi.requestLoadMarkerData2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray jsonArray) {
                        MDEBUG.d("doLoadMarkerData array : " + jsonArray);

                        // A null array and an error both reach the view as null, so the view must
                        // treat null as no marker data.
                        if(jsonArray != null) {
                            if(view != null) {
                                view.responseMarkerData(jsonArray);
                            }
                        } else {
                            if(view != null) {
                                view.responseMarkerData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable domDataThrowable) {
                        if(view != null) {
                            view.responseMarkerData(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void doLoadMarkerDataOneRoomTel(int user_area_id, String deposit_min, String deposit_max, int auth_flag, String floor_flag, Integer ageRestriction, Integer elevatorFlag, String order) {
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // Arguments are forwarded by position to the request, so their order here must match the
        // order that the request method expects.
        requestApi.requestLoadMarkerDataOneRoomTel(user_area_id, deposit_min, deposit_max, auth_flag, floor_flag, ageRestriction,elevatorFlag, order).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Non-200 responses and failures send null to responseRoomMarkerData, the same
                // callback that the share-house request uses.
                if(response != null && response.code() == 200) {
                    JsonObject jsonObject = response.body();

                    if(view != null) {
                        MDEBUG.d("doLoadMarkerDataOneRoomTel response : " + String.valueOf(response.body()));
                        view.responseRoomMarkerData(jsonObject);
                    }

                } else {
                    if(view != null) {
                        view.responseRoomMarkerData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if(view != null) {
                    view.responseRoomMarkerData(null);
                }
            }
        });
    }

    @Override
    public void doLoadMarkerDataShareHouse(int user_area_id, String deposit_min, String deposit_max, int auth_flag, String balcony, String morning, boolean elevatorFlag, Integer ageRestriction, String floor_flag, Integer roomCount ,String sex_flag, String order) {
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // Shares responseRoomMarkerData with the one-room request, so the callback itself does not
        // say which request answered.
        requestApi.requestLoadMarkerDataShareHouse(user_area_id, deposit_min, deposit_max, auth_flag, balcony, morning,elevatorFlag, ageRestriction, floor_flag, roomCount, sex_flag,order).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response != null && response.code() == 200) {
                    JsonObject jsonObject = response.body();

                    if(view != null) {
                        MDEBUG.d("doLoadMarkerDataShareHouse response : " + String.valueOf(response.body()));
                        view.responseRoomMarkerData(jsonObject);
                    }

                } else {
                    if(view != null) {
                        view.responseRoomMarkerData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if(view != null) {
                    view.responseRoomMarkerData(null);
                }
            }
        });
    }

    /**
     * Checks both fine and coarse location permissions through the permission library; only a
     * grant continues to doLocation, and a denial does nothing.
     */
    public void getLocationPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                doLocation();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };

        TedPermission.with(NornetroApplication.getGlobalApplicationContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage("")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    public void doLocation() {
        // Relies on attachView having supplied the LocationManager; without it this call throws.
        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // GPS off: ask the user to turn on location settings
        if(!gps_enabled) {
            // With GPS off no fix is read here; requestLocation leads to the settings check in
            // onConnected and onResult instead.
            requestLocation();
            return;
        }

        // getLocation also registers this presenter for updates, and both exits below call
        // disconnectGoogleClient, which removes that registration.
        currentLocation = getLocation();
        if(currentLocation == null)  {
            disconnectGoogleClient();
            return;
        }

        if(view != null) {
            view.updateMapLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }

        disconnectGoogleClient();
    }

    @Override
    public void doUpdatePushAgreement(HashMap<String, Object> params) {
        // Push agreement and token updates only log the outcome; nothing reaches the view.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        requestApi.requestUpdatePushAgreement(params).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                MDEBUG.d("UpdatePushAgreement onResponse : " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                MDEBUG.d("UpdatePushAgreement onFailure");
            }
        });
    }

    @Override
    public void doUpdatePushToken(HashMap<String, Object> params) {
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        requestApi.requestUpdatePushToken(params).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                MDEBUG.d("UdatePushToken onResponse : " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                MDEBUG.d("UdatePushToken onFailure");
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location fLocation = null;
        try {
            Location locationNetwork = null;
            Location locationGps = null;

            // Registers for network and then GPS updates at most every 5 seconds or 10 m, reading
            // each provider's last known fix right after its registration.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_UPDATE, MIN_DISTANCE_GPS_DATA_UPDATE, this);
            locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    MIN_TIME_UPDATE, MIN_DISTANCE_GPS_DATA_UPDATE, this);
            locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);


            // GPS is passed as the candidate and network as the current best, so when time and
            // accuracy tie, the network fix is kept.
            fLocation = getBetterLocation(locationGps, locationNetwork);

            currentLocation = fLocation;
            if (fLocation == null)
                return null;

            double latitude = currentLocation.getLatitude();
            double longitude = currentLocation.getLongitude();
        } catch (Exception e) {
            // Any exception, such as a missing permission or a null LocationManager, is only
            // printed, and the method returns whatever currentLocation already held.
            e.printStackTrace();
        }
        return currentLocation;
    }

    @Override
    public void onClick(View view) {
        // Only the location button is handled; clicks on other views are ignored.
        switch (view.getId()) {
            case R.id.btn_location:
                getLocationPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Check whether location settings allow the request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // The result arrives in onResult, since this presenter is registered as the result
        // callback.
        PendingResult<LocationSettingsResult> result =  LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Updates requested in getLocation arrive here and are ignored; the map position comes only
     * from last known fixes.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        final Status status = result.getStatus();

        // Only RESOLUTION_REQUIRED reaches the view; success and an unavailable settings change do
        // nothing here, so a passing settings check does not by itself move the map.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                if(view != null) {
                    view.startResolutionForResult(status);
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
        }
    }
}
