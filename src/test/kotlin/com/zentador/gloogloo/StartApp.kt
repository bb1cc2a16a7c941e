package com.zentador.gloogloo

import android.app.Activity
import backend.Backend
import com.zentador.gloogloo.ui.view.activities.SplashscreenActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The README's start command: starts the backend stand-in, points the app at it, launches SplashscreenActivity
 * under Robolectric and prints the screen it reaches.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Port 0 lets the system choose the port, so the URL is only known once the server is
        // running.
        val backend = Backend.start(0)
        System.setProperty("gloogloo.backend.url", backend.url())
        val result = JUnitCore.runClasses(StartAppRun::class.java)
        result.failures.forEach { println(it.trace) }
        backend.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartAppRun {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        // Pumps the main looper until the splash screen has asked to start its next activity.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        // Robolectric only records started intents, so the next screen is built here from that
        // same intent, keeping its extras.
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        println("Screen: " + screenClass.simpleName)
        visibleTexts(screen).forEach { println("  " + it) }
    }
}
