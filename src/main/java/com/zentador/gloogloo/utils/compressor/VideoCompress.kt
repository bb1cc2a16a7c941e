package com.zentador.gloogloo.utils.compressor

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

/**
 * Transcoding needs the device's media codec, which these machines lack, so the "medium"
 * compression here copies the source file to the destination unchanged. The copy runs on a
 * background thread; onStart, onProgress(100f) and onSuccess (or onFail on an IOException) reach the
 * listener on the main thread.
 */
object VideoCompress {

    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    fun compressVideoMedium(srcPath: String, destPath: String, listener: CompressListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { listener.onStart() }
        Thread {
            try {
                File(srcPath).copyTo(File(destPath), overwrite = true)
                mainHandler.post {
                    listener.onProgress(100f)
                    listener.onSuccess()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                mainHandler.post { listener.onFail() }
            }
        }.start()
    }
}
