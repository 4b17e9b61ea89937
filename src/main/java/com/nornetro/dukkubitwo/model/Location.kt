/*
 * Pairs a Coordinate with an Address; both are required and mutable.
 */
package com.nornetro.dukkubitwo.model

data class Location (
    var coordinate: Coordinate,
    var address: Address,
)
