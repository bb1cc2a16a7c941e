/*
 * Plays one video from a URL in a resizable surface with a controller overlay on top. onCreate
 * builds the MediaPlayer, gives it the data source and listeners, and builds the controller. When
 * the surface is created, the display is attached and async preparation begins; onPrepared then
 * hides the loading view and starts playback. The controller drives playback through the
 * MediaPlayerControlListener methods, which check the player for null first. Player size reports
 * and configuration changes are passed on to the surface's adjustSize, and both exit and onDestroy
 * release the player.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.graphics.Insets
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.zentador.gloogloo.R
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.mediaPlayer.ResizeSurfaceView
import com.zentador.gloogloo.utils.mediaPlayer.VideoControllerView

import java.io.IOException

/**
 * Serves as its own surface callback, player listener and controller listener, so all playback
 * state lives in these fields around a single MediaPlayer.
 */
class VideoPlayerActivity : AppCompatActivity(), SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener, VideoControllerView.MediaPlayerControlListener,
    MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

    var mVideoSurface: ResizeSurfaceView? = null
    private lateinit var mLoadingView: View
    private lateinit var mContentView: View
    lateinit var controller: VideoControllerView
    var mMediaPlayer: MediaPlayer? = null
    private val TAG = "VideoPlayer"
    private var mVideoHeight = 0
    private var mVideoWidth = 0
    /**
     * Set by onCompletion and cleared by start and onPrepared; the controller reads it through
     * isComplete.
     */
    private var mIsComplete = false
    private var mPrepareStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this@VideoPlayerActivity,
            1,
            R.color.black,
            R.color.black,
        )
        setContentView(R.layout.activity_video_player)
        val urlString = Constants.videoUrl
        // The title number is the zero-based position of the current URL in the list. If several
        // entries match, the last one wins; if none match, it stays 0. For example, with the list
        // [a, b, c] and URL b, the title is "Vidéo 1".
        var index = 0
        for ((i, url) in Constants.videoUrlList.withIndex()){
            if (url == urlString){
                index = i
            }
        }
        val videoTitle = "Vidéo $index"

        mVideoSurface = findViewById<View>(R.id.videoSurface) as ResizeSurfaceView
        mContentView = findViewById(R.id.video_container)
        mLoadingView = findViewById(R.id.loading)

        val videoHolder: SurfaceHolder = mVideoSurface!!.holder
        videoHolder.addCallback(this)
        // The callback is registered before the player exists, but surfaceCreated only runs after
        // onCreate returns, so by then the player is set up here with its source.
        mMediaPlayer = MediaPlayer()

        mMediaPlayer!!.setOnVideoSizeChangedListener(this)

        // This local shadows the property and is captured by the touch listener below; both refer
        // to the same built controller.
        val controller = VideoControllerView.Builder(this, this)
            .withVideoTitle(videoTitle)
            .withVideoSurfaceView(mVideoSurface!!)
            .canControlBrightness(true)
            .canControlVolume(true)
            .canSeekVideo(true)
            .exitIcon(R.drawable.ic_baseline_arrow_back_ios_new_24)
            .pauseIcon(R.drawable.ic_baseline_pause_24)
            .playIcon(R.drawable.ic_baseline_play_arrow_24)
            .shrinkIcon(R.drawable.ic_baseline_fullscreen_exit_24)
            .stretchIcon(R.drawable.ic_baseline_fullscreen_24)
            .build(findViewById<View>(R.id.videoSurfaceContainer) as FrameLayout)
        this.controller = controller
        // Stays visible until onPrepared hides it.
        mLoadingView.visibility = View.VISIBLE

        // Each of these exceptions is only printed, so onCreate still finishes and the controller
        // is still shown.
        try {
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setDataSource(this, Uri.parse(urlString))
            mMediaPlayer?.setOnPreparedListener(this)
            mMediaPlayer?.setOnCompletionListener(this)

        } catch (e: IllegalArgumentException) {

            e.printStackTrace()

        } catch (e: SecurityException) {

            e.printStackTrace()

        } catch (e: IllegalStateException) {

            e.printStackTrace()

        } catch (e: IOException) {

            e.printStackTrace()

        }

        // Returning false leaves the touch unconsumed, so the surface's own touch handling still
        // runs after the toggle.
        mVideoSurface?.setOnTouchListener { _, _ ->
            controller.toggleControllerView()
            false
        }
    }

    private fun getDeviceWidth(context: Context): Int {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager?
        val metrics = DisplayMetrics()
        // Uses the older defaultDisplay metrics on every API level and returns the display width
        // in pixels.
        windowManager!!.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }


    // defaultDisplay is deprecated in API 30 (Android R), so currentWindowMetrics is used from there on
    @Suppress("DEPRECATION")
    private fun getDeviceHeight(): Int{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val insets: Insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                // The system-bar insets are subtracted whether or not the bars are showing. For
                // example, bounds of 2400 with a top inset of 80 and a bottom inset of 130 give
                // 2190.
                windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    private fun resetPlayer() {
        // Nulling the field makes a second call harmless. exit calls this and then finish, and
        // onDestroy calls it again.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A video size of zero means the player has not reported one yet, so resizing is skipped.
        // Otherwise the new device size is passed along with the surface's current size.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            val width = getDeviceWidth(this)
            val height = getDeviceHeight()
            mVideoSurface!!.adjustSize(
                width,
                height,
                mVideoSurface!!.width, mVideoSurface!!.height
            )
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mMediaPlayer!!.setDisplay(holder)
        // Prepares once the surface first exists, so the display is attached before preparing;
        // playback then starts in onPrepared, not here. A surface created again (back from the
        // background) only gets the display.
        if (!mPrepareStarted) {
            mPrepareStarted = true
            mMediaPlayer!!.prepareAsync()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    /**
     * Playback starts on its own as soon as preparation ends, with no user action.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mLoadingView.visibility = View.GONE
        mVideoSurface!!.visibility = View.VISIBLE
        mMediaPlayer!!.start()
        mIsComplete = false
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        // The size is read from the player rather than the callback arguments and stored so
        // onConfigurationChanged can tell whether a size is known. A zero size skips the resize.
        mVideoHeight = mp!!.videoHeight
        mVideoWidth = mp.videoWidth
        if (mVideoHeight > 0 && mVideoWidth > 0) {
            // These are the container's laid-out pixel size, used as the bounds for fitting the
            // video.
            val contentWidth = mContentView.width
            val contentHeight = mContentView.height
            mVideoSurface!!.adjustSize(
                contentWidth, contentHeight,
                mMediaPlayer!!.videoWidth, mMediaPlayer!!.videoHeight
            )
        }
    }

    override fun isPlaying(): Boolean {
        return if (mMediaPlayer != null) mMediaPlayer!!.isPlaying else false
    }

    /**
     * Always reports 0 to the controller.
     */
    override fun getBufferPercentage(): Int {
        return 0
    }

    override fun isComplete(): Boolean {
        return mIsComplete
    }

    override fun getDuration(): Int {
        return if (mMediaPlayer != null) mMediaPlayer!!.duration else 0
    }

    /**
     * Called from the controller's exit icon; finishing leads to onDestroy, which calls
     * resetPlayer again and finds the player already null.
     */
    override fun exit() {
        resetPlayer()
        finish()
    }

    override fun pause() {
        if (mMediaPlayer != null) mMediaPlayer!!.pause()
    }

    override fun seekTo(position: Int) {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.seekTo(position)
        }
    }

    override fun getCurrentPosition(): Int {
        return if (mMediaPlayer != null) mMediaPlayer!!.currentPosition else 0
    }

    override fun start() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.start()
            mIsComplete = false
        }
    }

    /**
     * Full screen is defined by the requested orientation, not the device's actual rotation.
     */
    override fun isFullScreen() = requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE

    override fun toggleFullScreen() {
        // Switches between the portrait and landscape requests. A landscape request counts as full
        // screen from then on.
        requestedOrientation =
            if (isFullScreen()) SCREEN_ORIENTATION_PORTRAIT else SCREEN_ORIENTATION_LANDSCAPE
    }


    override fun onDestroy() {
        // Leaving by the back button releases the player too, as the exit icon does.
        resetPlayer()
        super.onDestroy()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The player does not restart by itself; the flag stays true until start is called again.
        mIsComplete = true
    }

}
