/*
 * Wraps a trade query response: RealTrade rows arrive in items, and every other value, even
 * row_count and row_total, is a nullable string that must be parsed before any arithmetic.
 */
package com.nornetro.dukkubitwo.model.asil.trade

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default here, so absent keys are simply null.
 */
data class ResponseRealTrade(
    @SerializedName("dealmode")
    val dealmode: String?,

    @SerializedName("items")
    val items: List<RealTrade>?,

    @SerializedName("m2")
    val m2: String?,

    @SerializedName("max_j")
    val maxJ: String?,

    @SerializedName("max_jV")
    val maxJV: String?,

    @SerializedName("max_m")
    val maxM: String?,

    @SerializedName("max_mV")
    val maxMV: String?,

    @SerializedName("naverAptId")
    val naverAptId: String?,

    @SerializedName("py")
    val py: String?,

    @SerializedName("row_count")
    val rowCount: String?,

    @SerializedName("row_total")
    val rowTotal: String?
)
