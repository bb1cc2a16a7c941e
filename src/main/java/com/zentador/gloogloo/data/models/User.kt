package com.zentador.gloogloo.data.models

import com.google.gson.annotations.SerializedName

/**
 * The profile read from api/user_profile. usermail holds no "@" for accounts that sign in through
 * a platform; phone and city may be missing.
 */
data class User(
    @SerializedName("fname")
    val fname: String,
    @SerializedName("lname")
    val lname: String,
    @SerializedName("usermail")
    val usermail: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("city")
    val city: String?
)
