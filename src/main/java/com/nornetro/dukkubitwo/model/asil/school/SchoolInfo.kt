/*
 * Holds one school's detail record as Gson maps it from JSON, nested in ResponseSchoolList.
 */
package com.nornetro.dukkubitwo.model.asil.school

import com.google.gson.annotations.SerializedName

/**
 * Every value, including counts and averages such as entranceCnt and avg3, arrives as a nullable
 * String, so callers must null-check and parse it before doing arithmetic.
 */
data class SchoolInfo(
    @SerializedName("avg3")
    val avg3: String?,
    @SerializedName("english")
    val english: String?,
    @SerializedName("entranceCnt")
    val entranceCnt: String?,
    @SerializedName("entryAvg")
    val entryAvg: String?,
    @SerializedName("foreignHS")
    val foreignHS: String?,
    @SerializedName("graduate")
    val graduate: String?,
    @SerializedName("idx")
    val idx: String?,
    @SerializedName("korean")
    val korean: String?,
    @SerializedName("math")
    val math: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("no")
    val no: String?,
    @SerializedName("scienceHS")
    val scienceHS: String?
)
