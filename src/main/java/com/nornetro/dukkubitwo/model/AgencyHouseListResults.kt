/*
 * Holds one mutable, non-null listing record made of three string fields and six nested objects,
 * with data-class equality over all of them.
 */
package com.nornetro.dukkubitwo.model

data class AgencyHouseListResults(
    var hidx: String,
    var favorite: String,
    var recentView: String,
    var attribute: Attribute,
    var info: Info,
    var type: Type,
    var price: Price,
    var floor: Floor,
    var location: Location
)
