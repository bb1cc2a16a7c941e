package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * Same keys as Image; mediaUrl is relative to the media host.
 */
data class Video(
    @SerializedName("media_id")
    val mediaId: Int,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("rBarMedia_id")
    val rBarMediaId: Int
)
