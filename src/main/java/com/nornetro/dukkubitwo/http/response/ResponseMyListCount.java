package com.nornetro.dukkubitwo.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * How many listings a user has registered.
 */
public class ResponseMyListCount {
    @SerializedName("count")
    public int count;
}
