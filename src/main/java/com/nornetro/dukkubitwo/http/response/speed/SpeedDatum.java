/*
 * Represents one listing entry as Gson builds it from JSON. This top-level record links the nested
 * Attribute, Floor, Info, Price and Type objects of this package, a Location from the model
 * package, a few flags and the hidx number. A nested object is null when its key is missing, so
 * chained getters such as getPrice().getMonthlyFee() need a null check at each step. Setters only
 * swap references, with no copying or validation.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornetro.dukkubitwo.model.Location;

public class SpeedDatum {

    @SerializedName("attribute")
    @Expose
    private Attribute attribute;
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("floor")
    @Expose
    private Floor floor;
    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent; compare with equals, not
     * ==, because boxed values outside the Integer cache range of -128 to 127 are distinct
     * objects.
     */
    @SerializedName("hidx")
    @Expose
    private Integer hidx;
    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("recentView")
    @Expose
    private Boolean recentView;
    @SerializedName("type")
    @Expose
    private Type type;

    public Attribute getAttribute() {
        return attribute;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Floor getFloor() {
        return floor;
    }

    public Integer getHidx() {
        return hidx;
    }

    public Info getInfo() {
        return info;
    }

    public Location getLocation() {
        return location;
    }

    public Price getPrice() {
        return price;
    }

    public Boolean getRecentView() {
        return recentView;
    }

    public Type getType() {
        return type;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setHidx(Integer hidx) {
        this.hidx = hidx;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setRecentView(Boolean recentView) {
        this.recentView = recentView;
    }

    public void setType(Type type) {
        this.type = type;
    }

}
