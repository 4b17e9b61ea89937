/*
 * Holds two boxed integers from the floor object nested in SpeedDatum; either may be null when
 * omitted, and nothing checks target against total.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Floor {

    @SerializedName("target")
    @Expose
    private Integer target;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getTarget() {
        return target;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
