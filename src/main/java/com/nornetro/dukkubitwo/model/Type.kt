/*
 * Describes contract, trade and building attributes plus a cafe flag; only fa3Code is nullable.
 */
package com.nornetro.dukkubitwo.model

data class Type(
        var contract_type: String,
        var trade_type: String,
        var building_form: String,
        var building_type: String,
        var building_code: String,
        var isCafe: Boolean,
        var fa3Code: String?
)
