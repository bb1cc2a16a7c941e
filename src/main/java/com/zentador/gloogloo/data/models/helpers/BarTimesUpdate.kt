/*
 * Gson-mapped payload for a bar's opening times, renaming snake_case JSON fields to Kotlin
 * properties.
 */
package com.zentador.gloogloo.data.models.helpers

import com.google.gson.annotations.SerializedName

data class BarTimesUpdate (
    @SerializedName("time_closed") val timeClosed: Int,
    @SerializedName("time_day") val timeDay: Float ,
    @SerializedName("time_from") val from: String,
    @SerializedName("time_to") val to: String,
)
