/*
 * Wraps a page of talk entries: the JSON key "val" carries the DanjiTalk list, beside total.
 */
package com.nornetro.dukkubitwo.model.asil.talk

import com.google.gson.annotations.SerializedName

data class ResponseDanjiTalk(
    @SerializedName("total")
    val total: Int?,

    @SerializedName("val")
    val list: List<DanjiTalk>?
)
