/*
 * Maps tenant-type codes t01 to t12 to the same Korean labels as ShareHouseDetailTenantTypeMapper;
 * unknown codes give an empty string.
 */
package com.nornetro.dukkubitwo.house

object ShareHouseDetailV2TenantTypeMapper : (String) -> CharSequence {
    override fun invoke(str: String): CharSequence {
        return when (str) {
            "t01" -> "다국적"
            "t02" -> "취업준비생"
            "t03" -> "사회초년생"
            "t04" -> "직장인"
            "t05" -> "대학생"
            "t06" -> "창업"
            "t07" -> "문화"
            "t08" -> "청춘"
            "t09" -> "힐링"
            "t10" -> "여행"
            "t11" -> "자유"
            "t12" -> "외국어"
            else -> {
                ""
            }
        }
    }
}
