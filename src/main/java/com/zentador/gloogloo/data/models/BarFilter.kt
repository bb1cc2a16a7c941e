/*
 * Filter criteria mapped by Gson; evaluation bounds are strings and tags a list.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class BarFilter (
        @SerializedName("city")
        val city : String,
        @SerializedName("minEval")
        val minEval : String,
        @SerializedName("maxEval")
        val maxEval : String,
        @SerializedName("tags")
        val tags : List<String>
)
