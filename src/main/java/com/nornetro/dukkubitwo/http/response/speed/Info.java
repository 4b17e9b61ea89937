/*
 * Holds descriptive fields of one listing that Gson reads from the info object nested in
 * SpeedDatum. Dates stay as raw strings, so any parsing and its format rules belong to the code
 * that reads them, not to this class.
 */
package com.nornetro.dukkubitwo.http.response.speed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Kept as a boxed Integer rather than a Boolean, matching the JSON number, so testing it means
     * comparing the value; it is null when the key is missing.
     */
    @SerializedName("is_half_underground")
    @Expose
    private Integer isHalfUnderground;
    @SerializedName("is_octop")
    @Expose
    private Integer isOctop;
    @SerializedName("live_start_date")
    @Expose
    private String liveStartDate;
    @SerializedName("room_count")
    @Expose
    private Integer roomCount;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Typed Object so Gson accepts any JSON shape here, such as null, a string or a nested object;
     * readers must check the type before using it.
     */
    @SerializedName("thumbnail")
    @Expose
    private Object thumbnail;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getIsHalfUnderground() {
        return isHalfUnderground;
    }

    public Integer getIsOctop() {
        return isOctop;
    }

    public String getLiveStartDate() {
        return liveStartDate;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public String getSubject() {
        return subject;
    }

    public Object getThumbnail() {
        return thumbnail;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsHalfUnderground(Integer isHalfUnderground) {
        this.isHalfUnderground = isHalfUnderground;
    }

    public void setIsOctop(Integer isOctop) {
        this.isOctop = isOctop;
    }

    public void setLiveStartDate(String liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
    }

}
