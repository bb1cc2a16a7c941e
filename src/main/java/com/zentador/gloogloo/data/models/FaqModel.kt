/*
 * Holds one FAQ entry, which Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is Serializable, so whole entries can be written with Java serialization.
 */
data class FaqModel(
    @SerializedName("created")
    val created: String,
    @SerializedName("deleted")
    val deleted: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String
): Serializable
