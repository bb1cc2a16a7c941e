/*
 * Holds one bar as parsed by Gson, which maps each JSON key to a field through SerializedName.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * Coordinates and likes count arrive as strings; only likesCount and isFavorite can change after
 * parsing.
 */
class Bar(
        @SerializedName("id")
        val id : Int,

        @SerializedName("name")
        val name : String,

        @SerializedName("address")
        val address : String,

        @SerializedName("city")
        val city : String,

        @SerializedName("description")
        val description : String,

        @SerializedName("geo_lat")
        val lat : String,

        @SerializedName("geo_lng")
        val lng : String,

        @SerializedName("media_url")
        val mediaUrl : String,

        @SerializedName("favorite_count")
        var likesCount : String,

        @SerializedName("note")
        val note : Float,

        @SerializedName("user_note")
        val userNote : Float,

        @SerializedName("is_favorite")
        var isFavorite : Boolean
) {
    /**
     * Declared in the body rather than the constructor, starting as an empty string.
     */
    @SerializedName("comment_count")
    var commentsCount = ""

    @SerializedName("count")
    var count = ""

    /**
     * Joins selected fields with newlines; city, coordinates, media URL and counts are left out.
     */
    override fun toString(): String {
        return "$id \n $name \n $address \n $description \n $note \n $userNote \n $isFavorite \n"
    }
}
