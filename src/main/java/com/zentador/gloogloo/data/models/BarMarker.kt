/*
 * Bar data for a map marker; coordinates stay strings while distance and stat are integers.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality and copy cover all thirteen fields, unlike Bar, which compares by
 * identity.
 */
data class BarMarker (
        @SerializedName("address") val address: String,
        @SerializedName("city") val city: String,
        @SerializedName("comment_count") val commentCount: String,
        @SerializedName("description") val description: String,
        @SerializedName("distance") val distance: Int,
        @SerializedName("geo_lat") val geoLat: String,
        @SerializedName("geo_lng") val geoLng: String,
        @SerializedName("id") val id: Int,
        @SerializedName("is_favorite") val isFavorite: Boolean,
        @SerializedName("media_url") val mediaUrl: String,
        @SerializedName("name") val name: String,
        @SerializedName("note") val note: Float,
        @SerializedName("stat") val stat: Int
)
