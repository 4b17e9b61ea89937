/*
 * Pairs a warning list with a penalty list as one result.
 */
package com.nornetro.dukkubitwo.model

data class SearchPenaltyInfoResult(
        var warningList: List<WarningList>,
        var penaltyList: List<PenaltyList>

        )
