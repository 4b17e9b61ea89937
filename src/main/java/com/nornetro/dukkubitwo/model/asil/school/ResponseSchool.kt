/*
 * Holds a Gson-parsed JSON response: gu and si codes, names and averages, a total, and a list of
 * School rows read from the "val" key.
 */
package com.nornetro.dukkubitwo.model.asil.school

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must null-check each one before use.
 */
data class ResponseSchool(
    @SerializedName("gu_3_avg")
    val gu3Avg: Double?,
    @SerializedName("gu_4_avg")
    val gu4Avg: Double?,
    @SerializedName("gu_code")
    val guCode: Int?,
    @SerializedName("gu_name")
    val guName: String?,
    @SerializedName("si_3_avg")
    val si3Avg: Double?,
    @SerializedName("si_4_avg")
    val si4Avg: Double?,
    @SerializedName("si_code")
    val siCode: Int?,
    @SerializedName("si_name")
    val siName: String?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("val")
    val list: List<School>?
)
