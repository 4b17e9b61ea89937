/*
 * Holds one talk entry decoded by Gson, with its photos and nested DanjiTalkReply items.
 */
package com.nornetro.dukkubitwo.model.asil.talk

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys leave null, or 0 for viewType.
 */
data class DanjiTalk(
    val viewType: Int = 0,

    @SerializedName("chat")
    val chat: String? = null,

    @SerializedName("memo")
    val memo: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("photo")
    val photo: List<String>? = null,

    @SerializedName("replies")
    val replies: List<DanjiTalkReply>? = null,

    @SerializedName("reply_count")
    val replyCount: Int? = null
)
