/*
 * Maps the JSON keys result, msg and img_path onto fields through Gson SerializedName annotations.
 */
package com.nornetro.dukkubitwo.model

import com.google.gson.annotations.SerializedName

data class StaticMap(
        @SerializedName("result") val result: Boolean,
        @SerializedName("msg") val msg: String,
        @SerializedName("img_path") val img_path: String
)
