/*
 * Holds per-listing flags and markers that Gson reads from the attribute object nested in
 * SpeedDatum. Most fields are boxed Boolean or Integer, so a missing or null JSON value stays
 * null. Unboxing such a value in a condition or in arithmetic throws NullPointerException, so test
 * with Boolean.TRUE.equals or check for null first.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("created_device")
    @Expose
    private String createdDevice;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a String, a Boolean, a Double
     * for any number, or a map or list for nested JSON; code reading it must check the runtime
     * type before casting.
     */
    @SerializedName("isFa")
    @Expose
    private Object isFa;
    @SerializedName("isReported")
    @Expose
    private Integer isReported;
    @SerializedName("naverVerification")
    @Expose
    private Boolean naverVerification;
    @SerializedName("recommend")
    @Expose
    private Boolean recommend;
    @SerializedName("safeDirectTrade")
    @Expose
    private Boolean safeDirectTrade;
    /**
     * Handled the same untyped way as isFa, so a cast to one specific type fails at runtime if the
     * server sends a different shape.
     */
    @SerializedName("verificationType")
    @Expose
    private Object verificationType;
    @SerializedName("withoutFee")
    @Expose
    private Boolean withoutFee;

    public String getCreatedDevice() {
        return createdDevice;
    }

    public Object getIsFa() {
        return isFa;
    }

    public Integer getIsReported() {
        return isReported;
    }

    public Boolean getNaverVerification() {
        return naverVerification;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public Boolean getSafeDirectTrade() {
        return safeDirectTrade;
    }

    public Object getVerificationType() {
        return verificationType;
    }

    public Boolean getWithoutFee() {
        return withoutFee;
    }

    public void setCreatedDevice(String createdDevice) {
        this.createdDevice = createdDevice;
    }

    public void setIsFa(Object isFa) {
        this.isFa = isFa;
    }

    public void setIsReported(Integer isReported) {
        this.isReported = isReported;
    }

    public void setNaverVerification(Boolean naverVerification) {
        this.naverVerification = naverVerification;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public void setSafeDirectTrade(Boolean safeDirectTrade) {
        this.safeDirectTrade = safeDirectTrade;
    }

    public void setVerificationType(Object verificationType) {
        this.verificationType = verificationType;
    }

    public void setWithoutFee(Boolean withoutFee) {
        this.withoutFee = withoutFee;
    }

}
