/*
 * Callbacks for two image-source buttons; both default to doing nothing.
 */
package com.zentador.gloogloo.data.interfaces

interface CameraClickListener {
    fun onTakeImageButtonClicked() {}
    fun onPickFromGalleryButtonClicked() {}
}
