/*
 * Pairs a user's name and comment with a numeric rating.
 */
package com.zentador.gloogloo.data.models

data class RateComment(
    val userName: String,
    val comment: String,
    val rate: Float
)
