/*
 * Holds the two integer fields Gson reads from an update-check reply; a missing key leaves its
 * field at 0.
 */
package com.nornetro.dukkubitwo.http.response;

import com.google.gson.annotations.SerializedName;

public class ResultUpdateInfo {
    @SerializedName("force_update")
    public int force_update;
    @SerializedName("version_code")
    public int version_code;
}
