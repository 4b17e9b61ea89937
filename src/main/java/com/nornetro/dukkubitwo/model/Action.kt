/*
 * Data holder pairing a house index hidx with six string action values.
 */
package com.nornetro.dukkubitwo.model

data class Action(
    var hidx: Int,
    var view: String,
    var viewNumber: String,
    var sms: String,
    var call: String,
    var favorite: String,
    var chatting: String
)
