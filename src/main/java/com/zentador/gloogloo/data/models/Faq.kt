/*
 * Question-and-answer pair, Serializable so it can pass through Java serialization.
 */
package com.zentador.gloogloo.data.models

import java.io.Serializable

data class Faq(
    val question: String,
    val response: String
): Serializable
