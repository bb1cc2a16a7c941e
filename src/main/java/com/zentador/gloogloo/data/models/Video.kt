package com.zentador.gloogloo.data.models

/**
 * A bar video has the same keys as an image (media_url relative to the media host, order, rBarMedia_id).
 */
typealias Video = Image
