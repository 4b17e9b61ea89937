/*
 * Turns an age code from a0 to a4 into its Korean label; any other code gives the fallback label.
 */
package com.nornetro.dukkubitwo.house

object ShareHouseDetailV2TenantConditionMapper : (String) -> CharSequence {
    override fun invoke(code: String): CharSequence = when (code) {
        "a0" -> "상관없음"
        "a1" -> "10대"
        "a2" -> "20대"
        "a3" -> "30대"
        "a4" -> "40대"
        else -> "문의"
    }
}
