/*
 * Holds one reply nested in a DanjiTalk's replies list, decoded by Gson with all fields nullable.
 */
package com.nornetro.dukkubitwo.model.asil.talk

import com.google.gson.annotations.SerializedName

data class DanjiTalkReply(
    @SerializedName("chat")
    val chat: String?,

    @SerializedName("memo")
    val memo: String?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("reply")
    val reply: Int?
)
