/*
 * Shows the one-time landing screen and records that the app has been opened by saving
 * is_first_time as false. SplashscreenActivity reads that flag to send later launches to sign-in
 * instead of here. The start button opens SignInActivity, and back sends the whole task to the
 * background.
 */
package com.zentador.gloogloo.ui.view.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zentador.gloogloo.R
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton

class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            0,
            R.color.orange,
            R.color.purple_700
        )
        setContentView(R.layout.activity_start)

        // On Android 11 and newer, content is laid out behind the system bars and both bars are
        // hidden; they reappear briefly when the user swipes from an edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.also {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.also {
                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }

        changeFonts()

        val sharedPreference =  SharedPreference(this)
        // Saved as soon as the screen is created, so leaving without pressing start still marks
        // the first run as done.
        sharedPreference.save("is_first_time",false)

        val floatingButtonStartApp: FloatingActionButton = findViewById(R.id.startAppButton)
        floatingButtonStartApp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@StartActivity, SignInActivity::class.java)
                // This activity is not finished, so returning from sign-in comes back here.
                startActivity(intent)
            }
        })


    }


    fun changeFonts() {
        findViewById<TextView>(R.id.startAppTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.developedByTextView).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.copyrightsTextView).setGlooGlooFont(FontsType.KonnectRegular)
    }

    override fun onBackPressed() {
        // Keeps the task alive behind other apps instead of destroying this screen.
        moveTaskToBack(true)
    }
}
