/*
 * Holds one media record that Gson decodes; its property names differ from their JSON keys, such
 * as media_url for mediaUrl.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class Image(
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
