/*
 * Holds a Gson-parsed response made of a total and SchoolInfo rows read from the "val" key.
 */
package com.nornetro.dukkubitwo.model.asil.school

import com.google.gson.annotations.SerializedName

data class ResponseSchoolList(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("val")
    val list: List<SchoolInfo>?
)
