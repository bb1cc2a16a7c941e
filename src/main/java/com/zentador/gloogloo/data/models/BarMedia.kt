/*
 * Groups a bar's media into image and video lists under Gson keys.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class BarMedia (
        @SerializedName("images")
        val images : List<Image>,

        @SerializedName("videos")
        val videos : List<Video>
)
