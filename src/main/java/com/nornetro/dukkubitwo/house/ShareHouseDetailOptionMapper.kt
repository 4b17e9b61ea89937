/*
 * Maps a listing option code to its Korean label. The codes fall in three groups, o01 to o05, o10
 * to o12 and o20 to o23, and any other code returns an empty string.
 */
package com.nornetro.dukkubitwo.house

object ShareHouseDetailOptionMapper : (String) -> CharSequence {
    override fun invoke(data: String): CharSequence {
        return when (data) {
            "o01" -> "신축"
            "o02" -> "풀옵션"
            "o03" -> "주차가능"
            "o04" -> "엘리베이터"
            "o05" -> "반려동물"
            "o10" -> "전세자금대출"
            "o11" -> "안심매물"
            "o12" -> "큰 길가"
            "o20" -> "수험생전용"
            "o21" -> "배달음식가능"
            "o22" -> "택배수령가능"
            "o23" -> "Wi-Fi"
            else -> ""
        }
    }
}
