/*
 * Describes one gallery entry by URL and id, flagged as video or not.
 */
package com.zentador.gloogloo.data.models

import java.io.Serializable

data class GalleryItem(
    val url: String,
    val id: Int,
    val isVideo: Boolean
): Serializable
