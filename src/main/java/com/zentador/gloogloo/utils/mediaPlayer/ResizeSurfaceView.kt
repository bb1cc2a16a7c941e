package com.zentador.gloogloo.utils.mediaPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * A SurfaceView that can be resized to show a video at its own aspect ratio.
 */
class ResizeSurfaceView : SurfaceView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Fits a videoWidth x videoHeight video into surfaceWidth x surfaceHeight, as large as it can
     * be without changing its aspect ratio.
     */
    fun adjustSize(surfaceWidth: Int, surfaceHeight: Int, videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) return
        val params = layoutParams ?: return
        if (videoWidth.toLong() * surfaceHeight > surfaceWidth.toLong() * videoHeight) {
            // The video is wider than the surface: it takes the full width.
            params.width = surfaceWidth
            params.height = (surfaceWidth.toLong() * videoHeight / videoWidth).toInt()
        } else {
            params.height = surfaceHeight
            params.width = (surfaceHeight.toLong() * videoWidth / videoHeight).toInt()
        }
        layoutParams = params
    }
}
