/*
 * Holds the money fields of one listing from the price object nested in SpeedDatum.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    /**
     * Kept as a String while the other two amounts are Integers, so it must be parsed before any
     * arithmetic, and that parse can fail on non-numeric text; it is null when absent.
     */
    @SerializedName("deposit")
    @Expose
    private String deposit;
    @SerializedName("maintenance_cost")
    @Expose
    private Integer maintenanceCost;
    @SerializedName("monthly_fee")
    @Expose
    private Integer monthlyFee;

    public String getDeposit() {
        return deposit;
    }

    public Integer getMaintenanceCost() {
        return maintenanceCost;
    }

    public Integer getMonthlyFee() {
        return monthlyFee;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setMaintenanceCost(Integer maintenanceCost) {
        this.maintenanceCost = maintenanceCost;
    }

    public void setMonthlyFee(Integer monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

}
