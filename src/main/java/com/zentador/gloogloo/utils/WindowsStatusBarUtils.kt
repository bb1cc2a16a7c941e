/*
 * Sets an activity's system bar colours from colour resource IDs. Before setting statusBarColor,
 * both paths clear the translucent status flag and turn on drawing of system bar backgrounds, and
 * the platform needs both for a solid status bar colour to show. setupStatusBarAndNavButtonsColor
 * chooses its behaviour with an int mode.
 */
package com.zentador.gloogloo.utils

import android.app.Activity
import android.graphics.Color
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

object WindowsStatusBarUtils {

    fun changeStatusBarColor(activity: Activity, color: Int) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // color is a colour resource ID resolved through ContextCompat, not an ARGB value.
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun setupStatusBarAndNavButtonsColor(
        activity: Activity,
        from: Int,
        softwareButtonColor: Int,
        statusBarColor: Int
    ) {
        // Mode 0 only lets the layout extend past the screen limits and ignores both colour
        // arguments; mode 1 colours the navigation and status bars; any other value changes
        // nothing.
        when (from) {
            0 -> {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }

            1 -> {
                val window: Window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // This transparent status bar is replaced by statusBarColor further down.
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = ContextCompat.getColor(activity, softwareButtonColor)

                // Same flag sequence as changeStatusBarColor, ending with the requested status bar
                // colour.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor =
                    ContextCompat.getColor(activity, statusBarColor)
            }
        }
    }

}
