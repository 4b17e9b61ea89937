/*
 * Holds a result code, message and error text; only errorMessage is nullable.
 */
package com.nornetro.dukkubitwo.model

data class SelectFavorite(
        var resultCode: String,
        var resultMessage: String,
        var errorMessage: String?,
        var error: String
)
