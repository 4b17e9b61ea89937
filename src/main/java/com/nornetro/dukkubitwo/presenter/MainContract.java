/*
 * Declares the main map screen's presenter and view. The presenter fetches the device location, an
 * address for given coordinates, marker data for room listings and push settings, and the view
 * receives each result. attachView also hands over the LocationManager that the presenter reads
 * positions from.
 */
package com.nornetro.dukkubitwo.presenter;

import android.location.Location;
import android.location.LocationManager;

import com.nornetro.dukkubitwo.http.response.ResponseCenterAddressNaver;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;

public interface MainContract {
    interface Presenter {
        void attachView(View view, LocationManager locationManager);

        void detachView();

        void disconnectGoogleClient();

        void doGetCenterAddressNaver(double longitude, double latitude);

        void doLoadMarkerData(JsonObject params);

        /**
         * Filters are forwarded by position to the request, so callers must keep this argument
         * order.
         */
        void doLoadMarkerDataOneRoomTel(int user_area_id, String deposit_min, String deposit_max, int floor_flag, String floor, Integer view, Integer elevator_flag, String order);

        void doLoadMarkerDataShareHouse(int user_area_id, String deposit_min, String deposit_max, int sex, String balcony, String morning, boolean elevator_flag, Integer view, String floor_flag, Integer agree, String tel, String order);

        void doUpdatePushToken(HashMap<String, Object> params);

        void doUpdatePushAgreement(HashMap<String, Object> params);

        Location getLocation();
    }

    interface View {

        void responseCenterAddressNaver(ResponseCenterAddressNaver responseCenterAddressNaver);

        /**
         * Receives null when the marker request fails or returns nothing, so implementations must
         * handle null.
         */
        void responseMarkerData(JsonArray jsonArray);

        void responseRoomMarkerData(JsonObject jsonObject);

        void updateMapLocation(LatLng location);

        /**
         * Called with a location-settings status that the user can resolve through a system
         * dialog.
         */
        void startResolutionForResult(Status status);
    }
}
