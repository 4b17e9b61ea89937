/*
 * Holds a map position as a latitude, a longitude and a zoom level, with fixed defaults that apply
 * until the fields are overwritten, and carries the three values through a Parcel.
 */
package com.nornetro.dukkubitwo.sharedpreferences;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationData implements Parcelable {
    public final static String KEY = "location";

    public double last_lat = 37.517097626746136;
    public double last_lng = 127.02347144905961;
    public float last_zoom = 15.0f;

    public LocationData() {
    }

    /**
     * Reads latitude, longitude, then zoom, matching writeToParcel; any other order would mix up
     * the double and float values.
     */
    protected LocationData(Parcel in) {
        last_lat = in.readDouble();
        last_lng = in.readDouble();
        last_zoom = in.readFloat();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(last_lat);
        dest.writeDouble(last_lng);
        dest.writeFloat(last_zoom);
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
}
