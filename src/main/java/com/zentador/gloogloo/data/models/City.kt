/*
 * Gson-mapped city: JSON key city fills name, and country maps by field name.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class City(
    val country: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("city")
    val name: String
)
