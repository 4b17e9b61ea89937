/*
 * Holds a latitude and longitude pair, both kept as mutable strings rather than numbers.
 */
package com.nornetro.dukkubitwo.model

data class Coordinate(
	var latitude: String,
	var longitude: String
)
