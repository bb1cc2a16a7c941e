/*
 * Gson-mapped bar property with its name, description and image.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class BarProperty(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    @SerializedName("image_url")
    var imageUrl: String = ""

    var hasProperty: Boolean = true

}
