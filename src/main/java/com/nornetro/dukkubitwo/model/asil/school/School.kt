/*
 * Holds one school row as Gson maps it from its JSON keys.
 */
package com.nornetro.dukkubitwo.model.asil.school

import com.google.gson.annotations.SerializedName

/**
 * Values that look numeric, such as avg and rate, stay strings, so callers must parse them.
 */
data class School(
    @SerializedName("addr")
    val addr: String?,
    @SerializedName("avg")
    val avg: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("no")
    val no: String?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("type")
    val type: String?
)
