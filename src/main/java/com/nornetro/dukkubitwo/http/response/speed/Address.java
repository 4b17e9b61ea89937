/*
 * Carries three string parts of an address that Gson fills from the JSON keys dong, sido and
 * sigungu; each getter returns the raw value, or null when the key was absent, and each setter
 * replaces it without checks.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("dong")
    @Expose
    private String dong;
    @SerializedName("sido")
    @Expose
    private String sido;
    @SerializedName("sigungu")
    @Expose
    private String sigungu;

    public String getDong() {
        return dong;
    }

    public String getSido() {
        return sido;
    }

    public String getSigungu() {
        return sigungu;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public void setSido(String sido) {
        this.sido = sido;
    }

    public void setSigungu(String sigungu) {
        this.sigungu = sigungu;
    }

}
