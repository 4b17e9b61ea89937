/*
 * Mutable record joining scalar fields with nested Floor, Attribute, Info, Price, Location, Type,
 * Status, User and Action objects.
 */
package com.nornetro.dukkubitwo.model

/**
 * Only report and report_info accept null; favorite_count and view_count are strings.
 */
data class Results(
    var hidx : Int,
    var category : Int,
    var sale_num : String,
    var report : Int?,
    var favorite : Boolean,
    var floor : Floor,
    var attribute : Attribute,
    var info : Info,
    var price : Price,
    var location : Location,
    var type : Type,
    var status : Status,
    var user : User,
    var current_seen_type : String,
    var favorite_count : String,
    var view_count : String,
    var report_info : Report_info?,
    var action : Action
)
