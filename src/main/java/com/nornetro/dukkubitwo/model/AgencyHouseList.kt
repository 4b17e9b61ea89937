/*
 * Pairs a count, held as a string, with a list of AgencyHouseListResults.
 */
package com.nornetro.dukkubitwo.model

data class AgencyHouseList (
    var count: String,
    var list: List<AgencyHouseListResults>
)
