/*
 * Holds classification fields of one listing from the type object nested in SpeedDatum, mostly as
 * raw strings whose allowed values are not checked here. Boxed fields stay null when the server
 * omits them.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type {

    @SerializedName("building_code")
    @Expose
    private String buildingCode;
    /**
     * Declared as Object so Gson keeps any JSON shape it receives, such as a Double for numbers or
     * a map for objects; callers must check the runtime type before casting.
     */
    @SerializedName("building_form")
    @Expose
    private Object buildingForm;
    @SerializedName("building_type")
    @Expose
    private String buildingType;
    @SerializedName("contract_type")
    @Expose
    private String contractType;
    @SerializedName("fa3Code")
    @Expose
    private Integer fa3Code;
    /**
     * Boxed Boolean, so a missing key leaves it null, and unboxing it in a condition throws
     * NullPointerException; test it with Boolean.TRUE.equals.
     */
    @SerializedName("isCafe")
    @Expose
    private Boolean isCafe;
    @SerializedName("trade_type")
    @Expose
    private String tradeType;

    public String getBuildingCode() {
        return buildingCode;
    }

    public Object getBuildingForm() {
        return buildingForm;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public String getContractType() {
        return contractType;
    }

    public Integer getFa3Code() {
        return fa3Code;
    }

    public Boolean getIsCafe() {
        return isCafe;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public void setBuildingForm(Object buildingForm) {
        this.buildingForm = buildingForm;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setFa3Code(Integer fa3Code) {
        this.fa3Code = fa3Code;
    }

    public void setIsCafe(Boolean isCafe) {
        this.isCafe = isCafe;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

}
