/*
 * Mutable data holder pairing report and warning date strings with cpNm and cpAtclNo.
 */
package com.nornetro.dukkubitwo.model

data class WarningList(
    var reportDate: String,
    var cpNm: String,
    var cpAtclNo: String,
    var warningDate: String

)
