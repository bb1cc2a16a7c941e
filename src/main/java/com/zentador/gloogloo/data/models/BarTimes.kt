/*
 * Gson-mapped hours record for one bar and day: the times and the created and updated stamps stay
 * strings, while bar, deleted and timeClosed are integers.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class BarTimes(
    @SerializedName("bar")
    val bar: Int,
    @SerializedName("created")
    val created: String,
    @SerializedName("deleted")
    val deleted: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("timeClosed")
    val timeClosed: Int,
    @SerializedName("timeDay")
    val timeDay: String,
    @SerializedName("timeFrom")
    val timeFrom: String,
    @SerializedName("timeTo")
    val timeTo: String,
    @SerializedName("updated")
    val updated: String
)
