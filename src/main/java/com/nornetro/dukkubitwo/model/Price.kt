/*
 * Holds a price as three strings: deposit, monthly fee and maintenance cost.
 */
package com.nornetro.dukkubitwo.model

data class Price(var deposit: String,
                 var monthly_fee: String,
                 var maintenance_cost: String)
