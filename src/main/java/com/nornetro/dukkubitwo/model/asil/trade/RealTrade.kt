/*
 * Holds one trade row from ResponseRealTrade.items; Gson fills each string field by its JSON key,
 * such as money_ko into moneyKo.
 */
package com.nornetro.dukkubitwo.model.asil.trade

import com.google.gson.annotations.SerializedName

data class RealTrade(
    val viewType: Int = 0,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("dong")
    val dong: String? = null,

    @SerializedName("floor")
    val floor: String? = null,

    @SerializedName("money_ko")
    val moneyKo: String? = null,

    @SerializedName("rent")
    val rent: String? = null
)
