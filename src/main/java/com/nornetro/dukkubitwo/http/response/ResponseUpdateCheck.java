package com.nornetro.dukkubitwo.http.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the update check at start: the newest version and the app's banner lists.
 */
public class ResponseUpdateCheck {
    @SerializedName("result")
    public ResultUpdateInfo result;
    @SerializedName("banners")
    public JsonObject banners;
}
