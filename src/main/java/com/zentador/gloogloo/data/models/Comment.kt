/*
 * Gson-mapped comment with its content, note, media URL and date, plus its author's id, names and
 * user note. Snake_case JSON keys map to camelCase properties, and userId stays a string while id
 * is an integer.
 */
package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("content")
    val content: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_for_me")
    val isForMe: Boolean,
    @SerializedName("note")
    val note: String,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("user_fname")
    val fName: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_lname")
    val lName: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("user_note")
    val userNote: String
)
