/*
 * Draws its controls through MediaControllerBinding and reads all playback state from the
 * listener, keeping none of its own. A main-looper Handler runs progressUpdate, which refreshes
 * the seek bar, the time labels and the play icon and then reposts itself. show starts that loop,
 * while hide and detaching from the window stop it. The seek bar uses a 0 to 1000 scale mapped to
 * and from the listener's millisecond duration. A Builder icon left at 0 keeps the layout's own
 * image.
 */
package com.zentador.gloogloo.utils.mediaPlayer

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import com.zentador.gloogloo.databinding.MediaControllerBinding

/**
 * The media_controller overlay of a video player: back and title on top, play/pause, seek bar,
 * times and full screen at the bottom. Every action goes through the MediaPlayerControlListener.
 * A tap on the video calls toggleControllerView; while shown, the bar and times update once a
 * second.
 */
class VideoControllerView private constructor(private val builder: Builder) :
    FrameLayout(builder.activity) {

    /**
     * The controller calls these from the main thread, on clicks, seeks and each progress tick.
     */
    interface MediaPlayerControlListener {
        fun start()
        fun pause()
        /**
         * Durations and positions are in milliseconds, which formatTime and the seek mapping
         * assume.
         */
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(position: Int)
        fun isPlaying(): Boolean
        fun isComplete(): Boolean
        /**
         * Multiplied by 10 onto the seek bar's 0 to 1000 scale, so 0 to 100 fills the secondary
         * bar.
         */
        fun getBufferPercentage(): Int
        fun isFullScreen(): Boolean
        fun toggleFullScreen()
        fun exit()
    }

    /**
     * The brightness, volume and surface settings are kept as given; the surface's touches belong
     * to the player activity, so no gesture is read from it here.
     */
    class Builder(val activity: Activity, val listener: MediaPlayerControlListener) {
        /**
         * The controller keeps this Builder. The title is read once at construction, but the icons
         * are read again on each icon update, so changing them after build still takes effect.
         */
        var title = ""
        var surfaceView: SurfaceView? = null
        var canControlBrightness = false
        var canControlVolume = false
        var canSeekVideo = false
        @DrawableRes var exitIcon = 0
        @DrawableRes var pauseIcon = 0
        @DrawableRes var playIcon = 0
        @DrawableRes var shrinkIcon = 0
        @DrawableRes var stretchIcon = 0

        fun withVideoTitle(title: String) = apply { this.title = title }
        fun withVideoSurfaceView(surfaceView: SurfaceView) = apply { this.surfaceView = surfaceView }
        fun canControlBrightness(can: Boolean) = apply { canControlBrightness = can }
        fun canControlVolume(can: Boolean) = apply { canControlVolume = can }
        fun canSeekVideo(can: Boolean) = apply { canSeekVideo = can }
        fun exitIcon(@DrawableRes resId: Int) = apply { exitIcon = resId }
        fun pauseIcon(@DrawableRes resId: Int) = apply { pauseIcon = resId }
        fun playIcon(@DrawableRes resId: Int) = apply { playIcon = resId }
        fun shrinkIcon(@DrawableRes resId: Int) = apply { shrinkIcon = resId }
        fun stretchIcon(@DrawableRes resId: Int) = apply { stretchIcon = resId }

        // Adds the controller over the whole anchor, shown.
        fun build(anchor: FrameLayout): VideoControllerView {
            val controller = VideoControllerView(this)
            anchor.addView(
                controller,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // Starts the refresh loop; without this call the controls would show their initial
            // values until the first toggle.
            controller.show()
            return controller
        }
    }

    private val listener = builder.listener
    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = MediaControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms. Only removeCallbacks in show, hide and onDetachedFromWindow
     * stops it.
     */
    private val progressUpdate = object : Runnable {
        override fun run() {
            updateProgress()
            progressHandler.postDelayed(this, 1000)
        }
    }

    init {
        binding.topTitle.text = builder.title
        if (builder.exitIcon != 0) binding.topBack.setImageResource(builder.exitIcon)
        binding.layoutCenter.visibility = View.GONE
        binding.topBack.setOnClickListener { listener.exit() }
        binding.bottomPause.setOnClickListener {
            if (listener.isPlaying()) listener.pause() else listener.start()
            // The icon is read back from the listener after the toggle, so it follows the player's
            // actual state.
            updatePauseIcon()
        }
        binding.bottomFullscreen.setOnClickListener {
            listener.toggleFullScreen()
            updateFullScreenIcon()
        }
        binding.bottomSeekbar.max = 1000
        // With canSeekVideo false, the bar is disabled and only displays progress.
        binding.bottomSeekbar.isEnabled = builder.canSeekVideo
        binding.bottomSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made by updateProgress arrive with fromUser false, so setting progress
                // from code never seeks.
                if (!fromUser) return
                // Example: a duration of 90000 ms with progress 500 gives position 45000. The Long
                // product keeps long videos from overflowing Int.
                val position = (listener.getDuration().toLong() * progress / 1000).toInt()
                listener.seekTo(position)
                binding.bottomTimeCurrent.text = formatTime(position)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        updatePauseIcon()
        updateFullScreenIcon()
    }

    fun toggleControllerView() {
        if (visibility == View.VISIBLE) hide() else show()
    }

    private fun show() {
        visibility = View.VISIBLE
        // Removing first keeps a single loop running when show is called while already visible.
        progressHandler.removeCallbacks(progressUpdate)
        progressHandler.post(progressUpdate)
    }

    private fun hide() {
        visibility = View.GONE
        progressHandler.removeCallbacks(progressUpdate)
    }

    /**
     * Stops the loop so the handler no longer updates a detached view.
     */
    override fun onDetachedFromWindow() {
        progressHandler.removeCallbacks(progressUpdate)
        super.onDetachedFromWindow()
    }

    private fun updateProgress() {
        val duration = listener.getDuration()
        val position = listener.getCurrentPosition()
        // A duration of zero or less leaves the bar where it was and avoids a division by zero.
        if (duration > 0) {
            // Example: position 30000 of a 120000 ms duration gives 250.
            binding.bottomSeekbar.progress = (position.toLong() * 1000 / duration).toInt()
        }
        binding.bottomSeekbar.secondaryProgress = listener.getBufferPercentage() * 10
        binding.bottomTime.text = formatTime(duration)
        binding.bottomTimeCurrent.text = formatTime(position)
        updatePauseIcon()
    }

    private fun updatePauseIcon() {
        val icon = if (listener.isPlaying()) builder.pauseIcon else builder.playIcon
        if (icon != 0) binding.bottomPause.setImageResource(icon)
    }

    private fun updateFullScreenIcon() {
        val icon = if (listener.isFullScreen()) builder.shrinkIcon else builder.stretchIcon
        if (icon != 0) binding.bottomFullscreen.setImageResource(icon)
    }

    // Milliseconds as m:ss, or h:mm:ss from one hour on.
    private fun formatTime(millis: Int): String {
        // Example: 3725000 ms is 3725 s, which gives 1:02:05, while 65000 ms gives 01:05.
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }
}
