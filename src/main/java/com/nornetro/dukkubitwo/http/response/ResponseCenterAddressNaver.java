package com.nornetro.dukkubitwo.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * The address (region names) at the point in the middle of the map.
 */
public class ResponseCenterAddressNaver {
    @SerializedName("sido")
    public String sido;
    @SerializedName("sigungu")
    public String sigungu;
    @SerializedName("dong")
    public String dong;
}
