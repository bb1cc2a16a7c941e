/*
 * Titled FAQ group that is Serializable, so every FaqModel in questions must serialize too.
 */
package com.zentador.gloogloo.data.models

import java.io.Serializable

data class FaqCategory(
    val title: String,
    val questions: List<FaqModel>
): Serializable
