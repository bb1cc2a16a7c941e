/*
 * Checks where the splash screen sends the user on launch, depending on whether the app was opened
 * before and whether a bearer is stored. routeFromSplash builds a fresh splash activity, waits for
 * it to start the next screen and finish itself, and returns the started class name; tests call it
 * more than once to see how state left by earlier steps changes the route.
 */
package com.zentador.gloogloo

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.zentador.gloogloo.ui.view.activities.SplashscreenActivity
import com.zentador.gloogloo.ui.view.activities.StartActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        // peek keeps the intent so it can be read after the finishing check.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchShowsStartScreenThenSignIn() {
        assertEquals(StartActivity::class.java.name, routeFromSplash())
        // Constants.cities already holds cities once the splash has routed.
        assertTrue(Constants.cities.any { it.name == "Paris" })

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<android.view.View>(R.id.startAppButton).performClick()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        val signIn: Activity = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        assertTrue(signIn.findViewById<android.view.View>(R.id.signInButton).isShown)

        // Once the start screen has been passed, a new launch skips it and goes straight to
        // sign-in.
        assertEquals(SignInActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun savedBearerOpensMain() {
        // With a bearer saved, the splash routes to MainActivity rather than to the start or
        // sign-in screen.
        SharedPreference(RuntimeEnvironment.getApplication()).save("user_bearer", "token")
        assertEquals(MainActivity::class.java.name, routeFromSplash())

        // made again before its delay ends (a rotation): only the new screen routes, once
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().recreate()
        // idleFor moves the main looper's clock forward three seconds and runs the delayed posts
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
