/*
 * Wraps one SearchPenaltyInfoResult under a single result field.
 */
package com.nornetro.dukkubitwo.model

data class SearchPenaltyInfo(
        var result: SearchPenaltyInfoResult
)
